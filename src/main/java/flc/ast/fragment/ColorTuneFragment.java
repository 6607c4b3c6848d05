/*
 * Colour-adjustment step of the image editor. Three seek bars set brightness, saturation and
 * contrast, and each change renders a fresh preview from the editor's main bitmap with
 * ColorTuneProcessor. The radio group decides which single bar is visible. The preview bitmap is
 * held here and recycled when it is replaced or discarded, unless it is the editor's main bitmap.
 * applyColorTune hands the preview to the editor as its new main bitmap, backToMain restores the
 * editor's normal mode, and onShow resets the values each time the step opens.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.tiexiu.susheng.R;

import flc.ast.BaseEditFragment;
import flc.ast.activity.PicEditActivity;
import flc.ast.databinding.FragmentColorTuneBinding;

import imaging.ColorTuneProcessor;

public class ColorTuneFragment extends BaseEditFragment<FragmentColorTuneBinding> {

    /**
     * Mode value this step puts on the editor while it is active.
     */
    public static final int INDEX = 8;
    /**
     * The current values, all three of which are passed to tuneBitmap together; onShow restores
     * these starting values.
     */
    private float mBrightness = 1.0f;
    private float mSaturation = 1.0f;
    private float mContrast = 0f;
    /**
     * Latest preview, or null when none has been rendered since the last reset.
     */
    private Bitmap mRetBitmap;

    /**
     * Each listener converts the bar's progress to a real value and re-renders. They ignore
     * fromUser, so a programmatic setProgress that moves a bar also re-renders.
     */
    private void adjustImg() {
        mDataBinding.brightnessSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBrightness = calSeekBarRealValue(mDataBinding.brightnessSeek, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.saturationSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSaturation = calSeekBarRealValue(mDataBinding.saturationSeek, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        mDataBinding.contrastSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mContrast = calSeekBarRealValue(mDataBinding.contrastSeek, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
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
     * Maps a real value to a bar position: the value's fraction of the range times the bar's max,
     * truncated. For a range with min 0 and range 2 on a bar with max 100, a value of 1.0 gives
     * 0.5 and progress 50.
     */
    private int calSeekBarProgress(SeekBar seekBar, float realValue, ColorTuneRange colorTuneRange) {
        float realProgress = (realValue - colorTuneRange.getMin()) / colorTuneRange.getRange();
        return (int) (seekBar.getMax() * realProgress);
    }

    /**
     * Inverse of calSeekBarProgress: progress 50 on a max of 100 is 0.5, so min 0 and range 2 give
     * 1.0. Because the forward mapping truncates, a round trip can land slightly below the
     * starting value.
     */
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange colorTuneRange) {
        float realProgress = progress * 1.0f / seekBar.getMax();
        return colorTuneRange.getMin() + colorTuneRange.getRange() * realProgress;
    }

    /**
     * Hides all three bars, then shows the one for the checked button; an unmatched id leaves all
     * of them hidden.
     */
    private void onRadioGroupChecked(RadioGroup group, int checkedId) {
        mDataBinding.brightnessSeek.setVisibility(View.GONE);
        mDataBinding.saturationSeek.setVisibility(View.GONE);
        mDataBinding.contrastSeek.setVisibility(View.GONE);
        SeekBar seekBar = null;
        if (checkedId == mDataBinding.brightnessButton.getId()) {
            seekBar = mDataBinding.brightnessSeek;
        } else if (checkedId == mDataBinding.saturationButton.getId()) {
            seekBar = mDataBinding.saturationSeek;
        } else if (checkedId == mDataBinding.contrastButton.getId()) {
            seekBar = mDataBinding.contrastSeek;
        }
        if (seekBar == null) {
            return;
        }
        seekBar.setVisibility(View.VISIBLE);
    }

    public static ColorTuneFragment newInstance() {
        return new ColorTuneFragment();
    }

    /**
     * Always tunes from the main bitmap, not from the last preview, so adjustments never stack.
     */
    private void updateImageViewBitmap() {
        Bitmap showBitmap;
        Bitmap lastBitmap = mRetBitmap;
        showBitmap = ColorTuneProcessor.tuneBitmap(mImgEditActivity.getMainBit(), mBrightness, mSaturation, mContrast);
        mRetBitmap = showBitmap;
        // The new preview is shown before the old one is recycled, so the view never holds a
        // recycled bitmap, and the old one is kept if it is the main bitmap. When tuneBitmap
        // returns null, the view keeps its image and the previous preview is not recycled.
        if (showBitmap != null) {
            mImgEditActivity.mImgView.setImageBitmap(mRetBitmap);
            if (lastBitmap != null && !lastBitmap.isRecycled() && lastBitmap != mImgEditActivity.getMainBit()) {
                lastBitmap.recycle();
            }
        }
    }

    /**
     * When no preview has been rendered, this leaves the step without changing the main bitmap.
     */
    public void applyColorTune() {
        if (mRetBitmap == null) {
            backToMain();
            return;
        }
        // The preview becomes the main bitmap before backToMain runs. backToMain's comparison with
        // getMainBit() then keeps it from being recycled if it is now the main bitmap.
        mImgEditActivity.changeMainBitmap(mRetBitmap, true);
        backToMain();
    }

    /**
     * Shows the main bitmap fit to screen and clears the preview, recycling it only when it is
     * neither the main bitmap nor already recycled.
     */
    @Override
    public void backToMain() {
        mImgEditActivity.mode = PicEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.showFunc();
        if (mRetBitmap != null) {
            if (mRetBitmap != mImgEditActivity.getMainBit() && !mRetBitmap.isRecycled()) {
                mRetBitmap.recycle();
            }
            mRetBitmap = null;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_color_tune;
    }

    @Override
    public void initView() {
        // The listener is set before brightness is checked, so a change of check reaches
        // onRadioGroupChecked and shows the brightness bar.
        mDataBinding.colorGroup.setOnCheckedChangeListener(this::onRadioGroupChecked);
        mDataBinding.brightnessButton.setChecked(true);
        onShow();
    }

    /**
     * Marks this step active on the editor and starts it with no preview and the starting values.
     */
    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        mRetBitmap = null;
        mBrightness = 1.0f;
        mSaturation = 1.0f;
        mContrast = 0f;
        // setProgress calls onProgressChanged only when the position actually changes, which
        // re-renders the preview if adjustImg's listeners are attached.
        mDataBinding.brightnessSeek.setProgress(calSeekBarProgress(mDataBinding.brightnessSeek, 1.0f, ColorTuneRange.BRIGHTNESS));
        mDataBinding.saturationSeek.setProgress(calSeekBarProgress(mDataBinding.saturationSeek, mSaturation, ColorTuneRange.SATURATION));
        mDataBinding.contrastSeek.setProgress(calSeekBarProgress(mDataBinding.contrastSeek, mContrast, ColorTuneRange.CONTRAST));
    }


    /**
     * Positions the bars before adjustImg attaches the listeners, so this first setup renders no
     * preview.
     */
    @Override
    public void initData() {
        initSb();
        adjustImg();
    }

    /**
     * Moves each bar to match its field's current value.
     */
    private void initSb() {
        mDataBinding.brightnessSeek.setProgress(calSeekBarProgress(mDataBinding.brightnessSeek, mBrightness, ColorTuneRange.BRIGHTNESS));
        mDataBinding.saturationSeek.setProgress(calSeekBarProgress(mDataBinding.saturationSeek, mSaturation, ColorTuneRange.SATURATION));
        mDataBinding.contrastSeek.setProgress(calSeekBarProgress(mDataBinding.contrastSeek, mContrast, ColorTuneRange.CONTRAST));
    }
}
