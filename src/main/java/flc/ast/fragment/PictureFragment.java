package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import flc.ast.activity.TransferFileActivity;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.FragmentPictureBinding;

import io.reactivex.ObservableEmitter;

import java.util.List;

import media.LocalMediaLoader;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

import app.transfer.SelectedFileHolder;

/**
 * Grid of local pictures. A tap toggles the picture in the shared SelectedFileHolder list and
 * updates the count in TransferFileActivity.
 */
public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {

    private SelectedFileHolder mInstance;
    private SelPictureAdapter pictureAdapter;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Flips the check mark and then rebinds the whole grid.
        pictureAdapter.getItem(position).setChecked(!pictureAdapter.getItem(position).isChecked());
        pictureAdapter.notifyDataSetChanged();

        boolean has = false;
        int index = -1;
        // Files are matched by comparing the picture's uri with the stored path. index is the
        // position of the match, and it is used only when has is true.
        for (SelectFileBean bean : mInstance.selectedFiles) {
            index++;
            if (pictureAdapter.getItem(position).getUri().equals(bean.getPath())) {
                has = true;
                break;
            }
        }
        if (has) {
            // Removes by position, so the index must come from the loop above.
            mInstance.selectedFiles.remove(index);
        } else {
            SelectFileBean fileBean = new SelectFileBean();
            // Same type value as the one given to loadMedia below.
            fileBean.setType(1);
            fileBean.setName(pictureAdapter.getItem(position).getMediaName());
            fileBean.setPath(pictureAdapter.getItem(position).getUri());
            fileBean.setSize(pictureAdapter.getItem(position).getSize());
            mInstance.selectedFiles.add(fileBean);
        }
        ((TransferFileActivity) mContext).refreshDataCount(mInstance);
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List>() {
            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                // Loads the picture list off the UI path through RxUtil.
                emitter.onNext(LocalMediaLoader.loadMedia(mContext, 1));
            }

            @Override
            public void accept(List myLocalMedia) {
                // An empty result hides the grid and shows the placeholder.
                if (myLocalMedia.size() > 0) {
                    pictureAdapter.setList(myLocalMedia);
                    mDataBinding.pictureList.setVisibility(View.VISIBLE);
                    mDataBinding.pictureNotData.setVisibility(View.GONE);
                } else {
                    mDataBinding.pictureList.setVisibility(View.GONE);
                    mDataBinding.pictureNotData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        mInstance = SelectedFileHolder.getInstance();
        mDataBinding.pictureList.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new SelPictureAdapter();
        mDataBinding.pictureList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }
}
