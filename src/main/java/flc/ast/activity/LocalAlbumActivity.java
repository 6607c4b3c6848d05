/*
 * Shows the device's images grouped by the calendar day of each file's last-modified time. Each
 * time the screen resumes it asks for image/video access, and once granted, getData builds the
 * groups on a background callback and hands them to LocalAlbumAdapter in accept. Tapping an image
 * row stores its path in the static ImgFileDetailActivity.imgPath and then opens that screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.LocalAlbumGroup;
import bean.LocalAlbumImage;

import app.transfer.DateDescendingComparator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.tiexiu.susheng.R;

import media.LocalMediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.LocalAlbumAdapter;
import flc.ast.adapter.LocalAlbumItemAdapter;
import flc.ast.databinding.ActivityLocalAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class LocalAlbumActivity extends BaseAc<ActivityLocalAlbumBinding> {

    /**
     * Created in initView and filled by getData's accept, so initView must have run before any
     * data arrives.
     */
    private LocalAlbumAdapter albumAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_local_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.backText.setOnClickListener(this::handleBackClick);

        mDataBinding.albumList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new LocalAlbumAdapter();
        mDataBinding.albumList.setAdapter(albumAdapter);
        // The activity itself is the click listener, and onItemClickCallback filters clicks by
        // adapter type.
        albumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Only clicks from a LocalAlbumItemAdapter open the detail screen; clicks from any other
     * adapter do nothing here.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof LocalAlbumItemAdapter) {
            LocalAlbumItemAdapter itemAdapter = (LocalAlbumItemAdapter) adapter;
            LocalAlbumImage item = itemAdapter.getItem(position);
            // The path goes through a static field rather than the intent, so it must be set
            // before startActivity.
            ImgFileDetailActivity.imgPath = item.path;
            startActivity(ImgFileDetailActivity.class);
        }
    }

    /**
     * The loading dialog is dismissed in accept whether or not any images were found.
     */
    private void getData() {
        showDialog(getString(R.string.get_data_ing));
        RxUtil.create(new RxUtil.Callback<List<LocalAlbumGroup>>() {
            @Override
            public void accept(List<LocalAlbumGroup> list) {
                dismissDialog();
                // A null or empty result hides the list and shows noDataImage instead.
                if (list != null && list.size() > 0) {
                    albumAdapter.setList(list);
                    mDataBinding.albumList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataImage.setVisibility(View.GONE);
                } else {
                    mDataBinding.albumList.setVisibility(View.GONE);
                    mDataBinding.noDataImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<LocalAlbumGroup>> emitter) {
                List<String> allImagePaths = new ArrayList<>();
                List<SelectMediaEntity> imageFiles = LocalMediaLoader.loadMedia(mContext, 1);
                for (SelectMediaEntity media : imageFiles) {
                    allImagePaths.add(media.getPath());
                }

                List<LocalAlbumGroup> groups = new ArrayList<>();
                // Only the day part is kept, so all images modified on the same day share one key
                // and end up in one group.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                Map<String, List<LocalAlbumImage>> dateMap = new HashMap<>();
                for (String pathName : allImagePaths) {
                    String date = TimeUtils.millis2String(FileUtils.getFileLastModified(pathName), dateFormat);
                    // The first image of a day creates that day's list; later images of the same
                    // day are appended to it.
                    if (!dateMap.containsKey(date)) {
                        dateMap.put(date, new ArrayList<>());
                    }
                    List<LocalAlbumImage> imageInfos = dateMap.get(date);
                    imageInfos.add(new LocalAlbumImage(pathName, false));
                }
                // HashMap iteration order is unspecified, so the groups come out in arbitrary
                // order until the sort below.
                for (Map.Entry<String, List<LocalAlbumImage>> entry : dateMap.entrySet()) {
                    String date = entry.getKey();
                    List<LocalAlbumImage> imageInfos = entry.getValue();
                    groups.add(new LocalAlbumGroup(date, imageInfos, false));
                }
                // The sort sets the final display order of the groups.
                Collections.sort(groups, new DateDescendingComparator());
                // The whole grouped list is emitted once, in a single onNext.
                emitter.onNext(groups);
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_local_album_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onDenied(boolean isPermanent) {
                    // On denial both the list and the empty-state image are hidden, leaving the
                    // area blank.
                    mDataBinding.albumList.setVisibility(View.GONE);
                    mDataBinding.noDataImage.setVisibility(View.GONE);
                }

                @Override
                public void onGranted() {
                    getData();
                }
            })
            .request();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume means the permission check and a full reload repeat, for example
        // when returning from the detail screen.
        getPermission();
    }

    private void handleBackClick(View v) {
        onBackPressed();
    }
}
