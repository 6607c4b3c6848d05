/*
 * Loads the device's audio files off the main thread and lets the user pick them for sending. Each
 * tap toggles the item's selected flag and adds or removes a matching SelectFileBean in the shared
 * SelectedFileHolder list. It then asks the host, which must be a TransferFileActivity, to refresh
 * its count. The loaded list is placed into the adapter created in initView.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transfer.SelectedFileHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import flc.ast.activity.TransferFileActivity;
import flc.ast.adapter.SelAudioAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentAudioBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class AudioFragment extends BaseNoModelFragment<FragmentAudioBinding> {
    private SelAudioAdapter selAudioAdapter;
    /**
     * Holder obtained from getInstance(); its selectedFiles list is the selection handed to the
     * host activity.
     */
    private SelectedFileHolder mInstance;

    @Override
    public void initData() {
        getData();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_audio;
    }

    @Override
    public void initView() {
        mInstance = SelectedFileHolder.getInstance();
        mDataBinding.audioList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        selAudioAdapter = new SelAudioAdapter();
        mDataBinding.audioList.setAdapter(selAudioAdapter);
        selAudioAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AudioBean selData = selAudioAdapter.getItem(position);
        selData.setSelected(!selData.isSelected());
        selAudioAdapter.notifyDataSetChanged();
        // i starts at -1 and is incremented before each comparison, so on a match it equals that
        // entry's index: a match on the third entry leaves i at 2.
        int i = -1;
        boolean isExist = false;
        for (SelectFileBean data : mInstance.selectedFiles) {
            i++;
            // An audio is identified by comparing its getUri() value with each entry's path, which
            // is the same value stored as the path when an entry is added below.
            if (selAudioAdapter.getItem(position).getUri().equals(data.getPath())) {
                isExist = true;
                break;
            }
        }
        // A match means this tap deselects, so the entry is removed by index. Otherwise a new
        // entry is built with type 3 and the audio's name, uri and size.
        if (isExist) {
            mInstance.selectedFiles.remove(i);
        } else {
            SelectFileBean selectFileBean = new SelectFileBean();
            selectFileBean.setType(3);
            selectFileBean.setName(selAudioAdapter.getItem(position).getName());
            selectFileBean.setPath(selAudioAdapter.getItem(position).getUri());
            selectFileBean.setSize(selAudioAdapter.getItem(position).getSize());
            mInstance.selectedFiles.add(selectFileBean);
        }
        ((TransferFileActivity) mContext).refreshDataCount(mInstance);
    }


    /**
     * Runs MediaLoader.loadAudio inside doBackground and passes the emitted list to accept. accept
     * shows the list or, for null or empty, shows the no-data image instead.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<AudioBean> list) {
                if (list != null && list.size() != 0) {
                    selAudioAdapter.setList(list);
                    mDataBinding.audioList.setVisibility(View.VISIBLE);
                    mDataBinding.notDataImage.setVisibility(View.GONE);
                } else {
                    mDataBinding.audioList.setVisibility(View.GONE);
                    mDataBinding.notDataImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
