/*
 * Runs the picture editor's crop tool on the crop overlay and image view owned by the host
 * activity. onShow puts the activity in crop mode, shows the main bitmap fitted to screen with
 * zoom off, and spans the crop rectangle over it. Taps on the preset list set a ratio on the
 * overlay. applyCropImage maps the overlay rectangle to bitmap coordinates in the background,
 * swaps in the cut bitmap and calls backToMain, which leaves crop mode and restores zoom and a
 * free ratio.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.stark.imgedit.widget.RecycleViewDivider;
import com.tiexiu.susheng.R;

import flc.ast.BaseEditFragment;
import flc.ast.activity.PicEditActivity;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCutBean;
import flc.ast.databinding.FragmentCropBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import matrix.CropMatrix;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class CropFragment extends BaseEditFragment<FragmentCropBinding> {

    /**
     * Value written to the activity's mode while this tool is showing.
     */
    public static final int INDEX = 3;
    /**
     * Adapter position of the highlighted preset, so the next tap or onShow can clear it.
     */
    private int oldPosition;
    private CropAdapter cropAdapter;
    public CropImageView mCropView;

    public static CropFragment newInstance() {
        return new CropFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_crop;
    }

    @Override
    public void initView() {
        mCropView = mImgEditActivity.mCropView;
        mDataBinding.cropList.setLayoutManager(new LinearLayoutManager(mImgEditActivity, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.cropList.addItemDecoration(new RecycleViewDivider(mImgEditActivity, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(mImgEditActivity, 16), Color.parseColor("#00000000")));
        cropAdapter = new CropAdapter();
        cropAdapter.setOnItemClickListener(this);
        mDataBinding.cropList.setAdapter(cropAdapter);
    }

    @Override
    public void initData() {
        List<MyCutBean> list = new ArrayList<>();
        // Presets with their ratios: -1 for free cropping, which starts selected, then 1, 4/3 ≈
        // 1.33 and 9/16 = 0.5625.
        list.add(new MyCutBean(getString(R.string.pic_cut_text), R.drawable.shape_cut1, R.drawable.shape_cut1a, -1, true));
        list.add(new MyCutBean("1:1", R.drawable.shape_cut2, R.drawable.shape_cut2a, 1, false));
        list.add(new MyCutBean("4:3", R.drawable.shape_cut3, R.drawable.shape_cut3a, 4 / 3f, false));
        list.add(new MyCutBean("9:16", R.drawable.shape_cut4, R.drawable.shape_cut4a, 9 / 16f, false));
        cropAdapter.setList(list);
        onShow();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only one preset is highlighted at a time, so the old one is cleared before the new one
        // is set.
        cropAdapter.getItem(oldPosition).setSelect(false);
        cropAdapter.getItem(position).setSelect(true);
        oldPosition = position;
        cropAdapter.notifyDataSetChanged();
        // Reshapes the overlay to the chosen ratio within the displayed bitmap's rectangle.
        mCropView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), cropAdapter.getItem(position).getRatio());
    }

    /**
     * apply the crop image
     */
    public void applyCropImage() {
        // calculate the crop rect and draw it from bitmap
        // calculate crop rect
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF dest = mCropView.getCropRect();
                Matrix mat = mImgEditActivity.mImgView.getImageViewMatrix();
                // The overlay rect is in view coordinates. It is mapped through a matrix rebuilt
                // from the normalized values of the image view's 3x3 matrix, giving the offsets
                // used to cut the main bitmap.
                float[] nums = new float[9];
                mat.getValues(nums);
                CropMatrix cropMatrix = new CropMatrix(nums);
                cropMatrix = cropMatrix.normalize();
                Matrix trMat = new Matrix();
                trMat.setValues(cropMatrix.toValues());
                trMat.mapRect(dest);
                // calculate crop rect done, crop the bitmap
                Bitmap outBit = Bitmap.createBitmap(mImgEditActivity.getMainBit(), (int) dest.left, (int) dest.top, (int) dest.width(), (int) dest.height());
                emitter.onNext(outBit);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                    // The overlay is reset to span the new bitmap before leaving crop mode.
                    mImgEditActivity.mCropView.setCropRect(mImgEditActivity.mImgView.getBitmapRect());
                    backToMain();
                }
            }
        });

    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = PicEditActivity.MODE_NONE;
        mCropView.setVisibility(View.GONE);
        // restore image zoom
        mImgEditActivity.mImgView.setScaleEnabled(true);
        // Ratio -1 returns the overlay to free cropping for the next visit.
        mCropView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), -1);
        mImgEditActivity.showFunc();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = CropFragment.INDEX;
        // The preset reset is skipped while the adapter is not yet built; otherwise the highlight
        // goes back to the free preset at position 0.
        if (cropAdapter != null) {
            cropAdapter.getItem(oldPosition).setSelect(false);
            cropAdapter.getItem(0).setSelect(true);
            oldPosition = 0;
            cropAdapter.notifyDataSetChanged();
        }

        mImgEditActivity.mCropView.setVisibility(View.VISIBLE);
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // disable scale&translate to modify the cropRect
        mImgEditActivity.mImgView.setScaleEnabled(false);
        // Queued on the view's message queue, so the bitmap rect is read after this call returns
        // rather than during it, once the new bitmap and display type have been handled.
        mImgEditActivity.mImgView.post(new Runnable() {
            @Override
            public void run() {
                RectF bitmapRect = mImgEditActivity.mImgView.getBitmapRect();
                mImgEditActivity.mCropView.setCropRect(bitmapRect);
            }
        });
    }
}
