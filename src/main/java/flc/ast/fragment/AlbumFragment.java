/*
 * Album screen with three parts: a thumbnail and count/size summary of local images, a horizontal
 * list of saved albums from TransferRecordStore, and a bottom dialog for creating a new album. The
 * dialog's grid is backed by listSel, whose first entry is an empty string that serves as the add
 * tile. Tapping that tile opens FileSelectActivity, and the paths it returns under request 1001
 * are appended to listSel. Confirming with a name and at least one path saves a new MyAlbumBean
 * and reloads the list after a delay; onResume reloads it as well. Local media are loaded only
 * once the permission request is granted.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.transfer.TransferRecordStore;

import album.AlbumItemBean;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.tiexiu.susheng.R;

import media.LocalMediaLoader;

import flc.ast.activity.AlbumDetailActivity;
import flc.ast.activity.FileSelectActivity;
import flc.ast.activity.LocalAlbumActivity;
import flc.ast.adapter.AddDataAdapter;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.FragmentAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ConvertUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public class AlbumFragment extends BaseNoModelFragment<FragmentAlbumBinding> {
    private EditText addName;
    /**
     * Shared with the dialog's dataAdapter. Index 0 is the "" add tile, inserted by the ivAddAlbum
     * click, and picked paths follow it.
     */
    private List<String> listSel = new ArrayList<>();
    private AddDataAdapter dataAdapter;
    private AlbumAdapter albumAdapter;
    /**
     * Path of the first local media item, which is loaded as the local-album thumbnail.
     */
    private String imgPath;
    private Dialog myAddDialog;

    /**
     * Makes one AlbumItemBean per picked path, flagged false, and stamps the album with the
     * current time as yyyy-MM-dd HH:mm:ss. For example, listSel ["", "a.jpg", "b.jpg"] yields an
     * album with two items.
     */
    private void addAlbumData(String albumName) {
        // The first entry is the "add" placeholder
        listSel.remove(0);
        ArrayList<AlbumItemBean> itemList = new ArrayList<>();
        for (String sel : listSel) {
            itemList.add(new AlbumItemBean(sel,false));
        }
        List<MyAlbumBean> listMyAlbum = new ArrayList<>();
        String time = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
        listMyAlbum.add(new MyAlbumBean(time, albumName, itemList));
        List<MyAlbumBean> list = TransferRecordStore.getAlbumList();
        // The new album is appended to the stored list; when nothing is stored yet, a one-element
        // list is saved instead.
        if (list != null && list.size() > 0) {
            list.addAll(listMyAlbum);
            TransferRecordStore.saveAlbumList(list);
        } else {
            TransferRecordStore.saveAlbumList(listMyAlbum);
        }
        // Waits 500 ms, then dismisses the progress dialog and rereads the albums from the store.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getAlbumData();
            }
        }, 500);
    }

    private void addDialog() {
        // Built once. Its clicks go to this fragment's onClickCallback, matched by view id, and
        // its grid taps go to onItemClickCallback, matched by adapter identity.
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_album, null);
        myAddDialog.setContentView(dialogView);
        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The factor 1.0 makes the bottom-anchored dialog as wide as the screen.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.y = 0;
        window.setAttributes(lp);
        addName = dialogView.findViewById(R.id.etDialogAddAlbumText);
        ImageView addCancel = dialogView.findViewById(R.id.ivDialogAddAlbumCancel);
        StkTextView addFinsh = dialogView.findViewById(R.id.tvDialogAddAlbumRight);
        addCancel.setOnClickListener(this);
        addFinsh.setOnClickListener(this);
        StkRecycleView myAddList = dialogView.findViewById(R.id.rvDialogAddAlbumList);
        // Picked images appear in a three-column grid, after the add tile.
        myAddList.setLayoutManager(new GridLayoutManager(mContext, 3));
        dataAdapter = new AddDataAdapter();
        myAddList.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener(this);
    }

    private void getAlbumData() {
        List<MyAlbumBean> list = TransferRecordStore.getAlbumList();
        // With no stored albums, the list is only hidden and the adapter keeps whatever it last
        // showed.
        if (list == null || list.size() == 0) {
            mDataBinding.rvAlbumList.setVisibility(View.GONE);
        } else {
            albumAdapter.setList(list);
            mDataBinding.rvAlbumList.setVisibility(View.VISIBLE);
        }
    }

    private void getLocalData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> list) {
                // Runs only for a non-empty result. The summary shows the item count and the
                // summed byte size, formatted to two decimals; for example, items of 1,048,576 and
                // 2,097,152 bytes sum to 3,145,728 and are shown in megabytes.
                if (list.size() != 0) {
                    imgPath = list.get(0).getPath();
                    Glide.with(mContext).load(imgPath).into(mDataBinding.ivLocalAlbumImg);
                    long size = 0;
                    for (SelectMediaEntity localMediaIn : list) {
                        size += localMediaIn.getSize();
                    }
                    mDataBinding.tvLocalAlbumSize.setText(getString(R.string.album_size, list.size(), ConvertUtils.byte2FitMemorySize(size,2)));
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Runs on the background thread, and its result is delivered to accept above.
                List<SelectMediaEntity> mediaList = new ArrayList<>();
                mediaList.addAll(LocalMediaLoader.loadMedia(mContext, 1));
                emitter.onNext(mediaList);
            }
        });
    }

    private void getPermission() {
        // Only onGranted is handled, so if access is refused the thumbnail and summary stay
        // unfilled.
        StkPermissionHelper
            .permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_local_album_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getLocalData();
                }
            }).request();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(),mDataBinding.event5Container);
        mDataBinding.ivAddAlbum.setOnClickListener(this);
        mDataBinding.ivLocalAlbumImg.setOnClickListener(this);
        mDataBinding.rvAlbumList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // Creating the dialog here ensures dataAdapter exists before any click or onActivityResult
        // uses it.
        addDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1001 is the request code used in onItemClickCallback to open FileSelectActivity; the
            // "ListPath" extra is cast unchecked to a list of path strings.
            if (requestCode == 1001) {
                List<String> listPath = (List<String>) data.getSerializableExtra("ListPath");
                if (listPath != null && listPath.size() > 0) {
                    // Appends after what is already there, so repeated picks build up in listSel
                    // and duplicates are kept.
                    listSel.addAll(listPath);
                    dataAdapter.setList(listSel);
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAddAlbum:
                // Resets the grid to just the add tile before the dialog is shown.
                listSel.clear();
                listSel.add("");
                dataAdapter.setList(listSel);
                myAddDialog.show();
                break;
            case R.id.ivDialogAddAlbumCancel:
                myAddDialog.dismiss();
                break;
            case R.id.tvDialogAddAlbumRight:
                String albumName = addName.getText().toString();
                // The name is checked first. A size of 1 or less then means only the placeholder
                // is present and nothing has been imported.
                if (TextUtils.isEmpty(albumName)) {
                    ToastUtils.showShort(R.string.please_input_album_name);
                } else if (listSel.size() <= 1) {
                    ToastUtils.showShort(R.string.please_import_file);
                } else {
                    myAddDialog.dismiss();
                    showDialog(getString(R.string.add_album_ing));
                    addAlbumData(albumName);
                }
                break;
            case R.id.ivLocalAlbumImg:
                startActivity(LocalAlbumActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_album;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == dataAdapter) {
            // Only the add tile, whose item is the empty string, opens the picker; tapping a
            // picked image does nothing.
            if (TextUtils.isEmpty(dataAdapter.getItem(position))) {
                startActivityForResult(new Intent(getActivity(), FileSelectActivity.class), 1001);
            }
        } else if (adapter == albumAdapter) {
            // The tapped album is handed to AlbumDetailActivity through its static myBean field
            // before the activity starts.
            AlbumDetailActivity.myBean = albumAdapter.getItem(position);
            startActivity(AlbumDetailActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getAlbumData();
    }
}
