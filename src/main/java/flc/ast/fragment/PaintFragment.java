/*
 * Lets the user draw over the image being edited, using the paint view owned by the host edit
 * activity, then merges the strokes into the activity's main bitmap. onShow puts the activity into
 * this tool's mode and pushes the current pen color and width to the paint view. The seek bar, the
 * color list and the pen and eraser buttons change those settings while the user works.
 * applyPaintImage draws the paint view's bitmap onto a mutable copy of the main bitmap on a
 * background thread and hands the result to the activity; backToMain then clears the strokes and
 * restores the activity's normal mode.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.CustomPaintView;
import com.tiexiu.susheng.R;

import flc.ast.BaseEditFragment;
import flc.ast.activity.PicEditActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.FragmentPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import matrix.CropMatrix;

import stark.common.basic.utils.RxUtil;

public class PaintFragment extends BaseEditFragment<FragmentPaintBinding> {

    /**
     * Written into the activity's mode field by onShow while this tool is active; backToMain
     * replaces it with MODE_NONE.
     */
    public static final int INDEX = 6;

    public static final String TAG = com.stark.imgedit.fragment.PaintFragment.class.getName();

    private CustomPaintView mPaintView;
    /**
     * Current pen color; starts as black to match the first swatch, which initData marks selected.
     */
    private int color = Color.BLACK;
    /**
     * Stroke width passed to the paint view; the seek bar sets it to 5 plus twice its progress.
     */
    private int paintWidth = 5;

    /**
     * Adapter position of the highlighted swatch, kept so the next pick can clear that highlight.
     */
    private int oldPosition = 0;
    private ColorAdapter colorAdapter;

    public static PaintFragment newInstance() {
        return new PaintFragment();
    }

    private void initSeekBar() {
        mDataBinding.penSizeSeek.setMax(10);//设置最大
        mDataBinding.penSizeSeek.setProgress(0);
        mDataBinding.penSizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress runs from 0 to 10, so widths run from 5 to 25 in steps of 2; for
                // example, progress 3 gives 5 + 6 = 11.
                paintWidth = 5 + 2 * progress;
                updatePaintView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Each call also turns eraser mode off on the paint view, so a size change or onShow always
     * returns the paint view to the pen.
     */
    private void updatePaintView() {
        mPaintView.setEraser(false);
        mPaintView.setColor(color);
        mPaintView.setWidth(paintWidth);
    }

    public void applyPaintImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix matrix = mImgEditActivity.mImgView.getImageViewMatrix();
                // createBitmap gives an immutable bitmap, so it is copied as a mutable ARGB_8888
                // bitmap that the Canvas can draw on.
                Bitmap dstBit = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);

                Canvas canvas = new Canvas(dstBit);
                float[] imgValues = new float[9];
                matrix.getValues(imgValues);
                //bitmap  图片的缩放值
                CropMatrix cropMatrix = new CropMatrix(imgValues);
                CropMatrix calcCropMatrix = cropMatrix.inverse();
                Matrix inverseMatrix = new Matrix();
                inverseMatrix.setValues(calcCropMatrix.getValues());
                float[] values = new float[9];
                inverseMatrix.getValues(values);
                // Only translation and scale are taken from the matrix, and the translation is cut
                // to whole pixels. Example: scale 2 with translation (-200.7, -80) gives transX
                // -200, so a stroke pixel at (150, 60) lands at (2*150-200, 2*60-80) = (100, 40)
                // in the copy.
                int transX = (int) values[Matrix.MTRANS_X];
                int transY = (int) values[Matrix.MTRANS_Y];
                float scaleX = values[Matrix.MSCALE_X];
                float scaleY = values[Matrix.MSCALE_Y];
                canvas.save();
                canvas.translate(transX, transY);
                canvas.scale(scaleX, scaleY);
                // With no strokes bitmap, the unchanged copy is still emitted and applied.
                if (mPaintView.getPaintBit() != null) {
                    canvas.drawBitmap(mPaintView.getPaintBit(), 0, 0, null);
                }
                canvas.restore();
                emitter.onNext(dstBit);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                }
                // Strokes are cleared only after they have been merged into the main bitmap.
                mPaintView.reset();
                backToMain();
            }
        });
    }

    @Override
    public void backToMain() {
        // Hides the paint overlay and clears its strokes, then calls showFunc on the activity;
        // applyPaintImage reaches here after its own reset, so on that path the strokes are reset
        // twice.
        mImgEditActivity.mode = PicEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mPaintView.setVisibility(View.GONE);
        mPaintView.reset();
        mImgEditActivity.showFunc();
    }

    @Override
    public void initData() {
        // Sixteen swatches, of which only the first (black) starts selected, matching the initial
        // color and oldPosition 0. colorAdapter must already exist here, and initView is where it
        // is created.
        List<MyColorBean> list = new ArrayList<>();
        list.add(new MyColorBean("#000000", true));
        list.add(new MyColorBean("#FFFFFF", false));
        list.add(new MyColorBean("#E12D2D", false));
        list.add(new MyColorBean("#FFA8A8", false));
        list.add(new MyColorBean("#FFB652", false));
        list.add(new MyColorBean("#FFF62C", false));
        list.add(new MyColorBean("#79BA56", false));
        list.add(new MyColorBean("#35B9B0", false));
        list.add(new MyColorBean("#3F68BC", false));
        list.add(new MyColorBean("#9F45F1", false));
        list.add(new MyColorBean("#E85C90", false));
        list.add(new MyColorBean("#C0C0C0", false));
        list.add(new MyColorBean("#CA58C9", false));
        list.add(new MyColorBean("#8A72E1", false));
        list.add(new MyColorBean("#46D5AF", false));
        list.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(list);
    }

    @Override
    public void initView() {
        // Puts the highlight back on the first swatch, matching the list that initData builds.
        oldPosition = 0;
        mPaintView = mImgEditActivity.mPaintView;
        initSeekBar();
        mDataBinding.penImage.setSelected(true);
        mDataBinding.penImage.setOnClickListener(this);
        mDataBinding.eraserImage.setOnClickListener(this);
        // onShow runs before the color adapter is created; it touches only the paint view, the
        // image view and the bound widgets, so this order works.
        onShow();
        mDataBinding.colorList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.colorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Pen and eraser are exclusive: the tapped button is marked selected and the paint view's
        // eraser mode is set to match.
        if (v == mDataBinding.penImage) {
            mDataBinding.penImage.setSelected(true);
            mDataBinding.eraserImage.setSelected(false);
            mPaintView.setEraser(false);
        } else if (v == mDataBinding.eraserImage) {
            mDataBinding.penImage.setSelected(false);
            mDataBinding.eraserImage.setSelected(true);
            mPaintView.setEraser(true);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_paint;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old highlight is cleared before the new one is set; tapping the swatch that is
        // already selected clears it and then reselects it, so it stays selected.
        colorAdapter.getItem(oldPosition).setSelect(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).setSelect(true);
        colorAdapter.notifyItemChanged(position);

        // The color field keeps the pick, so updatePaintView resends it on a pen size change.
        color = Color.parseColor(colorAdapter.getItem(position).getColor());
        mPaintView.setColor(color);
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        // Loads the activity's current main bitmap into the image view each time the tool is
        // shown.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mPaintView.setVisibility(View.VISIBLE);
        // Each showing starts in pen mode, with the current color and width.
        mDataBinding.penImage.setSelected(true);
        mDataBinding.eraserImage.setSelected(false);
        mDataBinding.penSizeSeek.setVisibility(View.VISIBLE);
        mDataBinding.colorList.setVisibility(View.VISIBLE);
        updatePaintView();
    }
}
