/*
 * Lists audio files from the device media store after a permission request and lets the user pick
 * several of them and delete them. listDelete holds the picked beans and is kept in step with the
 * adapter's selected flags. Each change to it is followed by isSelectAll(), which compares its
 * size to the list size to set the select-all icon and the isSelectAll flag that the next
 * select-all tap reads. delete() removes the picks through the ContentResolver in the background
 * after a one-second delay, then leaves edit mode and reloads. Back while in edit mode also leaves
 * it and reloads.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelAudioAdapter;
import flc.ast.databinding.ActivityAudioManageBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class AudioManageActivity extends BaseAc<ActivityAudioManageBinding> {
    private SelAudioAdapter audioAdapter;
    /**
     * Beans picked for deletion, in pick order; they are the adapter's own item objects, added
     * straight from getItem and getValidData.
     */
    private List<AudioBean> listDelete = new ArrayList<>();
    /**
     * Gates item taps: only in edit mode do they toggle a pick.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_manage;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivAudioManageBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.rvAudioList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        audioAdapter = new SelAudioAdapter();
        audioAdapter.selectable = isEdit;
        mDataBinding.rvAudioList.setAdapter(audioAdapter);
        audioAdapter.setOnItemClickListener(this);

        mDataBinding.ivAudioManageEdit.setOnClickListener(this);
        mDataBinding.llSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int vId = v.getId();
        if (vId == R.id.ivAudioManageEdit) {
            isEdit = true;
            audioAdapter.selectable = true;
            audioAdapter.notifyDataSetChanged();
            mDataBinding.ivAudioManageEdit.setVisibility(View.GONE);
            mDataBinding.llDelete.setVisibility(View.VISIBLE);

        } else if (vId == R.id.tvDelete) {
            // With nothing picked the delete button does nothing and no dialog appears.
            if (listDelete.size() == 0) {
                return;
            }
            delete();
        } else if (vId == R.id.llSelectAll) {
            // Select-all acts on the flag from the last isSelectAll check: if everything was
            // picked it clears every mark, otherwise it marks every item and rebuilds listDelete
            // from scratch, so earlier picks are not added twice.
            listDelete.clear();
            if (isSelectAll) {
                for (AudioBean item : audioAdapter.getValidData()) {
                    item.setSelected(false);
                }
            } else {
                for (AudioBean item : audioAdapter.getValidData()) {
                    item.setSelected(true);
                    listDelete.add(item);
                }
            }
            isSelectAll();
            audioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // The list loads only after the permission is granted; on denial a toast shows and nothing
        // is loaded.
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // A picked item is unmarked and removed from listDelete; an unpicked one is appended
            // and marked.
            if (audioAdapter.getItem(position).isSelected()) {
                audioAdapter.getItem(position).setSelected(false);
                listDelete.remove(audioAdapter.getItem(position));
            } else {
                listDelete.add(audioAdapter.getItem(position));
                audioAdapter.getItem(position).setSelected(true);
            }
            audioAdapter.notifyDataSetChanged();

            // Example: with 3 items, picking the third after the first two makes listDelete size
            // 3, equal to the list size, so the icon switches to the all-selected image.
            isSelectAll();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving edit mode clears the picks and refreshes the select-all icon before the list
        // reloads.
        if (isEdit) {
            isEdit = false;
            listDelete.clear();
            isSelectAll();
            audioAdapter.selectable = isEdit;
            getData();
            mDataBinding.ivAudioManageEdit.setVisibility(View.VISIBLE);
            mDataBinding.llDelete.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    private void delete() {
        showDialog(getString(R.string.delete_ing));
        // The background delete starts one second after the dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Each pick is deleted by its content Uri; listDelete is cleared only
                        // later in accept, after this loop has finished.
                        for (int i = 0; i < listDelete.size(); i++) {
                            mContext.getContentResolver().delete(Uri.parse(listDelete.get(i).getUri()), null, null);
                        }

                        // The empty string only signals completion to accept.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        // After deletion the same steps as leaving edit mode run: picks cleared,
                        // icon reset, edit mode off and the list reloaded, plus the dialog closing
                        // and a success toast.
                        listDelete.clear();
                        isSelectAll();
                        isEdit = false;
                        audioAdapter.selectable = isEdit;
                        getData();
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.delete_suc));
                        mDataBinding.ivAudioManageEdit.setVisibility(View.VISIBLE);
                        mDataBinding.llDelete.setVisibility(View.GONE);
                    }
                });
            }
        }, 1000);
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<AudioBean> audioBeans) {
                // A null result shows the no-data image; an empty but non-null list still shows
                // the empty list view.
                if (audioBeans != null) {
                    audioAdapter.setList(audioBeans);
                    mDataBinding.rvAudioList.setVisibility(View.VISIBLE);
                    mDataBinding.ivNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvAudioList.setVisibility(View.GONE);
                    mDataBinding.ivNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.get_music_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean isExplicit) {
                    ToastUtils.showShort(R.string.no_permission);
                }

                @Override
                public void onGranted() {
                    getData();
                }
            })
            .request();
    }

    /**
     * Set only by isSelectAll(); read by the select-all button to choose between clearing and
     * marking everything.
     */
    private boolean isSelectAll = false;

    private void isSelectAll() {
        // Equal sizes count as all selected, so an empty list with no picks also shows the
        // all-selected icon.
        if (listDelete.size() == audioAdapter.getValidData().size()) {
            mDataBinding.ivSelectAll.setImageResource(R.drawable.aquanxuan);
            isSelectAll = true;
        } else {
            mDataBinding.ivSelectAll.setImageResource(R.drawable.aweiquanx);
            isSelectAll = false;
        }
    }
}
