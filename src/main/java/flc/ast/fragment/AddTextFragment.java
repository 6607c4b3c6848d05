/*
 * Text-sticker panel of the picture editor. initView takes the activity's shared TextStickerView
 * and binds it to this panel's input field and color list. onShow then puts the activity into this
 * mode and shows the sticker over the current image. The confirm button pushes the input text onto
 * the sticker, and tapping a swatch recolors it. applyTextImage draws the sticker onto a copy of
 * the main bitmap off the main thread, hands the result to the activity and returns to the main
 * tools. initData relies on the colorAdapter that initView creates.
 */
package flc.ast.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.ui.ColorPicker;
import com.stark.imgedit.view.TextStickerView;
import com.tiexiu.susheng.R;

import flc.ast.BaseEditFragment;
import flc.ast.activity.PicEditActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.FragmentAddTextBinding;

import matrix.CropMatrix;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class AddTextFragment extends BaseEditFragment<FragmentAddTextBinding> {

    public static final String TAG = com.stark.imgedit.fragment.AddTextFragment.class.getName();
    /**
     * Value written into the activity's mode by onShow to mark this panel as active; backToMain
     * sets it back to MODE_NONE.
     */
    public static final int INDEX = 5;
    private InputMethodManager imm;
    private ColorPicker mColorPicker;
    private int mTextColor = Color.WHITE;

    private TextStickerView mTextStickerView;
    private ColorAdapter colorAdapter;

    public static AddTextFragment newInstance() {
        return new AddTextFragment();
    }

    /**
     * Shows a progress dialog, renders in doBackground, then in accept dismisses the dialog, swaps
     * the main bitmap for the rendered one and leaves the panel.
     */
    public void applyTextImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // Clearing and resetting the sticker after its text has been drawn into the bitmap
                // keeps the same text from staying visible as an overlay on the new image.
                mTextStickerView.clearTextContent();
                mTextStickerView.resetView();
                mImgEditActivity.changeMainBitmap(bitmap, true);
                backToMain();
            }

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Only the translation and scale entries of the normalized view matrix are used
                // below; any rotation or skew entries it holds play no part.
                Matrix imgMatrix = mImgEditActivity.mImgView.getImageViewMatrix();
                // Canvas needs a mutable bitmap, so the main bitmap is copied to a mutable
                // ARGB_8888 one and the main bitmap is left untouched until accept replaces it.
                Bitmap copy =
                    Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas cv = new Canvas(copy);
                // Map the sticker from view coordinates onto the bitmap
                float[] imgValues = new float[9];
                imgMatrix.getValues(imgValues);
                CropMatrix cm = new CropMatrix(imgValues);
                cm = cm.normalize();
                Matrix matrix = new Matrix();
                matrix.setValues(cm.toValues());
                float[] values = new float[9];
                matrix.getValues(values);
                // Casting truncates the translation toward zero, so for example 12.7 becomes 12
                // and -3.4 becomes -3.
                int tx = (int) values[Matrix.MTRANS_X];
                int ty = (int) values[Matrix.MTRANS_Y];
                float sx = values[Matrix.MSCALE_X];
                float sy = values[Matrix.MSCALE_Y];

                // save and restore limit the translate and scale to the sticker draw alone.
                cv.save();
                cv.translate(tx, ty);
                cv.scale(sx, sy);
                // Passing the sticker's current position, scale and rotation draws the text with
                // the placement the user set on screen.
                mTextStickerView.drawText(cv, mTextStickerView.layoutX,
                    mTextStickerView.layoutY, mTextStickerView.textScale, mTextStickerView.rotateAngle);
                cv.restore();
                emitter.onNext(copy);
            }
        });
    }

    @Override
    public void backToMain() {
        hideInput();
        mImgEditActivity.mode = PicEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mTextStickerView.setVisibility(View.GONE);
        mImgEditActivity.showFunc();
    }

    public void hideInput() {
        // Each check is needed: getActivity is null once the fragment is detached, and without a
        // focused view there is no window token to pass.
        if (getActivity() != null && getActivity().getCurrentFocus() != null && isInputMethodShow()) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initData() {
        // Sixteen swatches; only the first, black, starts selected, which matches oldPosition
        // starting at 0.
        List<MyColorBean> dataList = new ArrayList<>();
        dataList.add(new MyColorBean("#000000", true));
        dataList.add(new MyColorBean("#FFFFFF", false));
        dataList.add(new MyColorBean("#E12D2D", false));
        dataList.add(new MyColorBean("#FFA8A8", false));
        dataList.add(new MyColorBean("#FFB652", false));
        dataList.add(new MyColorBean("#FFF62C", false));
        dataList.add(new MyColorBean("#79BA56", false));
        dataList.add(new MyColorBean("#35B9B0", false));
        dataList.add(new MyColorBean("#3F68BC", false));
        dataList.add(new MyColorBean("#9F45F1", false));
        dataList.add(new MyColorBean("#E85C90", false));
        dataList.add(new MyColorBean("#C0C0C0", false));
        dataList.add(new MyColorBean("#CA58C9", false));
        dataList.add(new MyColorBean("#8A72E1", false));
        dataList.add(new MyColorBean("#46D5AF", false));
        dataList.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(dataList);
    }

    /**
     * Index of the swatch currently marked selected, so the next tap can clear it.
     */
    private int oldPosition = 0;

    @Override
    public void initView() {
        // Reset to 0 to match the fresh list from initData, where entry 0 is the selected one.
        oldPosition = 0;
        mColorPicker = new ColorPicker(getActivity(), 255, 0, 0);
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mTextStickerView = mImgEditActivity.mTextStickerView;
        mTextStickerView.setEditText(mDataBinding.etInput);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mImgEditActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mDataBinding.ivConfirm.setOnClickListener(this);

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);

        onShow();
    }

    public boolean isInputMethodShow() {
        // isActive() with no view argument checks whether any view is active in the input method,
        // which is not the same as the keyboard being visible.
        return imm.isActive();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivConfirm) {
            // The text is trimmed, so "  hi " becomes "hi"; an empty or blank field still reaches
            // setText as an empty string.
            String text = mDataBinding.etInput.getText().toString().trim();
            mTextStickerView.setText(text);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_add_text;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old swatch and marks the tapped one, refreshing just those two rows; tapping
        // the selected swatch clears and re-marks it. For example, tapping row 3 after row 0
        // parses "#FFA8A8" and applies it to the sticker.
        colorAdapter.getItem(oldPosition).setSelect(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(oldPosition).setSelect(true);
        colorAdapter.notifyItemChanged(oldPosition);
        int selectColor = Color.parseColor(colorAdapter.getItem(oldPosition).getColor());
        mTextStickerView.setTextColor(selectColor);
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        // Loads the activity's current main bitmap into the image view before the sticker is shown
        // over it.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mTextStickerView.setVisibility(View.VISIBLE);
        mDataBinding.etInput.clearFocus();
    }
}
