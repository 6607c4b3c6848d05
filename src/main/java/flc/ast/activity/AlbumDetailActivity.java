/*
 * Shows one album's items as a horizontal thumbnail strip under a banner pager and keeps the two
 * in step. The static myBean picks the album; each onResume reloads its items from
 * TransferRecordStore in the background, marks the first one selected and rebuilds the banner.
 * oldPosition holds the single selected index, and both a page swipe and a strip tap move that
 * mark, refreshing only the two changed rows. A banner tap opens the image or video detail screen
 * at that index.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import album.AlbumItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumBannerAdapter;
import flc.ast.adapter.AlbumDetailAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityAlbumDetailBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import app.transfer.TransferRecordStore;

import stark.common.basic.utils.RxUtil;

import util.MediaTypes;

public class AlbumDetailActivity extends BaseAc<ActivityAlbumDetailBinding> {

    /**
     * Static hand-off read by initData, getData and the detail screens; the caller sets it before
     * starting this screen, and getData renews it with the stored items the banner shows.
     */
    public static MyAlbumBean myBean;
    /**
     * Index of the item marked selected; getData resets it to 0 to match the first item being
     * marked on each load.
     */
    private int oldPosition = 0;
    private int selPosition = 0;
    private AlbumDetailAdapter detailAdapter;
    private AlbumBannerAdapter bannerAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_album_detail;
    }

    @Override
    public void initView() {
        mDataBinding.tvAlbumDetailBack.setOnClickListener(v -> onBackPressed());

        mDataBinding.rvAlbumDetailList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        detailAdapter = new AlbumDetailAdapter();
        mDataBinding.rvAlbumDetailList.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        v.getId();
    }

    @Override
    public void initData() {
        // Without a chosen album the back label keeps its layout text.
        if (myBean == null) {
            return;
        }
        mDataBinding.tvAlbumDetailBack.setText(myBean.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made while another screen was on top.
        getData();
    }

    private void getData() {
        showDialog(getString(R.string.get_data_ing));
        oldPosition = 0;
        RxUtil.create(new RxUtil.Callback<List<AlbumItemBean>>() {

            @Override
            public void doBackground(ObservableEmitter<List<AlbumItemBean>> emitter) {
                List<AlbumItemBean> items = new ArrayList<>();
                List<MyAlbumBean> allAlbum = TransferRecordStore.getAlbumList();
                // Items of every stored album whose id equals myBean's are merged, so duplicate
                // ids give one combined list.
                if (allAlbum != null && allAlbum.size() > 0) {
                    for (MyAlbumBean album : allAlbum) {
                        if (album.getId().equals(myBean.getId())) {
                            items.addAll(album.getList());
                        }
                    }
                }
                // Marking item 0 here matches oldPosition, which was reset to 0 above.
                if (items.size() > 0) {
                    items.get(0).selected = true;
                }
                emitter.onNext(items);

            }

            @Override
            public void accept(List<AlbumItemBean> items) {
                dismissDialog();
                // On an empty result only the dialog closes; the strip and the banner keep their
                // earlier state.
                if (items != null && items.size() > 0) {
                    detailAdapter.setList(items);
                    myBean = new MyAlbumBean(myBean.getId(), myBean.getName(), items);
                    mDataBinding.rvAlbumDetailList.setVisibility(View.VISIBLE);
                    setData();
                }
            }
        });
    }

    private void setData() {
        // The banner is set up without auto or infinite looping, so page positions map one to one
        // to adapter indexes in both listeners below.
        mDataBinding.banner.isAutoLoop(false);
        bannerAdapter = new AlbumBannerAdapter(detailAdapter.getValidData());
        mDataBinding.banner.setAdapter(bannerAdapter, false);

        mDataBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: moving from page 0 to page 2 clears and refreshes row 0, then marks and
                // refreshes row 2, leaving exactly one selected item.
                detailAdapter.getItem(oldPosition).selected = false;
                detailAdapter.notifyItemChanged(oldPosition);
                oldPosition = position;

                detailAdapter.getItem(position).selected = true;
                detailAdapter.notifyItemChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mDataBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Class<?> cls;
                // The detail screens receive the index through their static selPosition field, not
                // through the intent; the item's path decides which screen opens.
                if (MediaTypes.isImage(detailAdapter.getItem(position).path)) {
                    ImgDetailActivity.selPosition = position;
                    cls = ImgDetailActivity.class;
                } else {
                    VideoDetailActivity.selPosition = position;
                    cls = VideoDetailActivity.class;
                }
                startActivity(cls);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Same mark move as onPageSelected, followed by turning the banner to the tapped index so
        // pager and strip agree.
        detailAdapter.getItem(oldPosition).selected = false;
        detailAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;

        detailAdapter.getItem(position).selected = true;
        detailAdapter.notifyItemChanged(position);

        mDataBinding.banner.setCurrentItem(position);
    }
}
