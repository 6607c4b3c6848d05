/*
 * Drives the text-sticker panel of the video editor on a TextStickerView borrowed from the
 * activity. initView creates the color adapter and listeners, and initData must follow it because
 * it fills that adapter with 16 colors and then calls onShow. onShow resets the selection to the
 * first color, records the video view's size, shows the sticker and keeps it sized to the video
 * view. Confirm clicks set the sticker text, color clicks recolor it, applyTextVideo hands the
 * export to ExportCallback, and backToMain restores playback and hides the sticker.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.TextStickerView;
import com.tiexiu.susheng.R;

import flc.ast.BaseEditVideoFragment;
import flc.ast.activity.VideoEditActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.FragmentVideoTextBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class VideoTextFragment extends BaseEditVideoFragment<FragmentVideoTextBinding> {

    /**
     * Written into the activity's mode while this panel is shown; backToMain resets it to
     * MODE_NONE.
     */
    public static final int INDEX = 3;
    /**
     * Shared with the activity rather than created here; ExportCallback reads it within this
     * package to take the snapshot.
     */
    TextStickerView mTextStickerView;
    private InputMethodManager imm;
    private ColorAdapter mColorAdapter;
    private List<MyColorBean> mColorBeanList;
    /**
     * Index of the selected color; handlers clear the flag at this index before moving it, and
     * backToMain leaves no color selected.
     */
    private int tmpPos;
    /**
     * Video view size read in onShow for ExportCallback's overlay; a view not yet laid out reports
     * 0, and the later layout listener does not update these values.
     */
    int videoWidth;
    int videoHeight;
    /**
     * The video view's size listener that onShow adds; the next onShow removes it first.
     */
    private View.OnLayoutChangeListener mSizeListener;

    public static VideoTextFragment newInstance() {
        return new VideoTextFragment();
    }

    /**
     * Pauses playback and shows the progress dialog before export; the help box is turned off so
     * the snapshot ExportCallback takes is drawn without it.
     */
    public void applyTextVideo() {
        if (mVideoEditActivity.mVideoView.isPlaying()) {
            mVideoEditActivity.mVideoView.pause();
            mVideoEditActivity.mImageView.setImageResource(R.drawable.azant);
        }
        showDialog(getString(R.string.video_text_loading) + "0%");
        mTextStickerView.setShowHelpBox(false);
        RxUtil.create(new ExportCallback(this));
    }

    @Override
    public void backToMain() {
        // Leaves no color selected; onShow selects index 0 again the next time the panel opens.
        mColorAdapter.getItem(tmpPos).setSelect(false);
        hideInput();
        mVideoEditActivity.mVideoView.setVideoPath(mVideoEditActivity.getMainPath());
        mVideoEditActivity.mVideoView.seekTo(1);
        mVideoEditActivity.mVideoView.start();
        mVideoEditActivity.mImageView.setImageResource(R.drawable.azant);
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        mTextStickerView.setVisibility(View.GONE);
        mVideoEditActivity.showFunc();
    }

    public void hideInput() {
        // Without an activity or a focused view there is no window token to hide the keyboard
        // from.
        if (getActivity() == null || getActivity().getCurrentFocus() == null) return;
        if (isInputMethodShow()) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initData() {
        List<MyColorBean> myColorBeans = new ArrayList<>();
        myColorBeans.add(new MyColorBean("#000000", true));
        myColorBeans.add(new MyColorBean("#FFFFFF", false));
        myColorBeans.add(new MyColorBean("#E12D2D", false));
        myColorBeans.add(new MyColorBean("#FFA8A8", false));
        myColorBeans.add(new MyColorBean("#FFB652", false));
        myColorBeans.add(new MyColorBean("#FFF62C", false));
        myColorBeans.add(new MyColorBean("#79BA56", false));
        myColorBeans.add(new MyColorBean("#35B9B0", false));
        myColorBeans.add(new MyColorBean("#3F68BC", false));
        myColorBeans.add(new MyColorBean("#9F45F1", false));
        myColorBeans.add(new MyColorBean("#E85C90", false));
        myColorBeans.add(new MyColorBean("#C0C0C0", false));
        myColorBeans.add(new MyColorBean("#CA58C9", false));
        myColorBeans.add(new MyColorBean("#8A72E1", false));
        myColorBeans.add(new MyColorBean("#46D5AF", false));
        myColorBeans.add(new MyColorBean("#5E8C4F", false));

        // The first entry, black, starts selected, matching the color onShow applies.
        mColorAdapter.setList(myColorBeans);

        // Runs the same setup used on later shows, so the first display and every return behave
        // alike.
        onShow();
    }

    @Override
    public void initView() {
        // Must run before initData and onShow, which use imm, mTextStickerView and mColorAdapter
        // created here.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mTextStickerView = mVideoEditActivity.mTextStickerView;
        mColorBeanList = new ArrayList<>();
        tmpPos = 0;

        mDataBinding.confirmImage.setOnClickListener(this);
        mDataBinding.textList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter = new ColorAdapter();
        mDataBinding.textList.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    public boolean isInputMethodShow() {
        return imm.isActive();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_text;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before the text is read; the zero-size EditText is found again by
        // its tag on later clicks, so it is reused rather than added again.
        if (view.getId() == R.id.tvPicTextConfirm) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    // 没有焦点时借用一个隐藏的输入框来收起软键盘
                    View focusView = window.getCurrentFocus();
                    if (focusView == null) {
                        View decorView = window.getDecorView();
                        focusView = decorView.findViewWithTag("keyboardTagView");
                        if (focusView == null) {
                            focusView = new EditText(window.getContext());
                            focusView.setTag("keyboardTagView");
                            ((ViewGroup) decorView).addView(focusView, 0, 0);
                        }
                        focusView.requestFocus();
                    }
                    // A separate manager from the application context, shadowing the field imm.
                    InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != imm) {
                        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                    }
                }
            }
            // Empty text leaves the sticker's text unchanged and shows a toast instead.
            if (!TextUtils.isEmpty(mDataBinding.contentEditText.getText().toString())) {
                mTextStickerView.setText(mDataBinding.contentEditText.getText().toString());
            } else {
                ToastUtils.showShort(R.string.et_text_content_tips);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the selection flag from tmpPos to the tapped item and recolors the sticker;
        // tapping position 2, for example, applies #E12D2D.
        mColorAdapter.getItem(tmpPos).setSelect(false);
        mColorAdapter.getItem(position).setSelect(true);
        tmpPos = position;
        mColorAdapter.notifyDataSetChanged();
        mTextStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).getColor()));
    }

    @Override
    public void onShow() {
        // Skipped until initView has created the adapter; otherwise the selection returns to index
        // 0, black, matching the color set at the end of this method.
        if (mColorAdapter != null) {
            mColorAdapter.getItem(tmpPos).setSelect(false);
            tmpPos = 0;
            mColorAdapter.getItem(tmpPos).setSelect(true);
            mColorAdapter.notifyDataSetChanged();
        }
        videoHeight = mVideoEditActivity.mVideoView.getHeight();
        videoWidth = mVideoEditActivity.mVideoView.getWidth();

        mTextStickerView.setVisibility(View.VISIBLE);
        // Removing the previous listener first keeps repeated shows from stacking listeners on the
        // shared video view.
        mVideoEditActivity.mVideoView.removeOnLayoutChangeListener(mSizeListener);
        mVideoEditActivity.mVideoView.addOnLayoutChangeListener(mSizeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The sticker copies each new video view bounds, e.g. left 0 and right 1080 give
                // width 1080; its layout params must be RelativeLayout.LayoutParams for this cast
                // to succeed.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTextStickerView.getLayoutParams();
                params.width = right - left;
                params.height = bottom - top;
                mTextStickerView.setLayoutParams(params);
            }
        });
        mVideoEditActivity.mode = INDEX;
        mDataBinding.contentEditText.clearFocus();
        mTextStickerView.setTextColor(Color.parseColor("#000000"));
    }

}
