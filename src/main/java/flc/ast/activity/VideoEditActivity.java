/*
 * Hosts a video editor that plays the static mEditVideoPath and swaps one of four editing
 * fragments (tailor, music, text, speed) into flFragmentContainer. Each of the four buttons picks
 * an entry from the list built by getFuncData. showFragmentByFunc then moves the layout from the
 * function bar to the edit panel and shows the matching cached fragment. The public mode field
 * routes the Apply and Cancel buttons, and the back key, to the active fragment's apply or
 * backToMain method; this class only reads mode. Fragments reach the shared player through the
 * public mVideoView, mImageView and mTextStickerView fields and through changeMainPath, and
 * saveVideo copies whatever path is current to public storage.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.view.TextStickerView;
import com.tiexiu.susheng.R;

import clicklisteners.ActivityClickListener;

import flc.ast.BaseAc;
import flc.ast.BaseEditVideoFragment;
import flc.ast.bean.VideoFuncBean;
import flc.ast.databinding.ActivityVideoEditBinding;
import flc.ast.fragment.VideoMusicFragment;
import flc.ast.fragment.VideoSpeedFragment;
import flc.ast.fragment.VideoTailorFragment;
import flc.ast.fragment.VideoTextFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.AppPathUtil;
import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public class VideoEditActivity extends BaseAc<ActivityVideoEditBinding> {
    /**
     * Built once by getFuncData in initData; onClickCallback indexes it by position, so its order
     * fixes which button opens which panel.
     */
    private List<VideoFuncBean> mFuncItems;
    /**
     * Each fragment field stays null until its button is first pressed, then keeps the same
     * instance for the rest of the activity's life.
     */
    private VideoTailorFragment mVideoTailorFragment;
    private VideoMusicFragment mVideoMusicFragment;
    private VideoTextFragment mVideoTextFragment;
    private VideoSpeedFragment mVideoSpeedFragment;

    /**
     * Static, so the path must be set before this activity starts; getMainPath, changeMainPath,
     * setPlayer and saveVideo all read this one value.
     */
    public static String mEditVideoPath;
    public VideoView mVideoView;
    public ImageView mImageView;
    public TextStickerView mTextStickerView;
    public String mPlayVideo = "";//播放的视频

    /**
     * Holds one of the MODE_ constants below; MODE_NONE makes clickApply do nothing and lets the
     * back key close the activity.
     */
    public int mode = MODE_NONE;//剪辑模式：None:无任何模式

    public static final int MODE_NONE = 0;
    public static final int MODE_TAILOR = 1;//剪辑模式：Tailor视频剪辑
    public static final int MODE_MUSIC = 2;//剪辑模式：Music视频配乐
    public static final int MODE_TEXT = 3;//剪辑模式：Text视频文字
    public static final int MODE_SPEED = 4;//剪辑模式：Speed视频倍速

    public String getMainPath() {
        return mEditVideoPath;
    }

    /**
     * A null or empty path is ignored, and a path equal to the current one is ignored too, so the
     * player restarts only on a real change. Otherwise the path is stored, the video is reloaded
     * from 1 ms and played, and ivPlay is set to R.drawable.azant, the same image setPlayer shows
     * while playing.
     */
    public void changeMainPath(String newPath, boolean asMainPath) {
        if (TextUtils.isEmpty(newPath))
            return;
        if (!mEditVideoPath.equals(newPath)) {
            mEditVideoPath = newPath;
            mVideoView.setVideoPath(newPath);
            mVideoView.seekTo(1);
            mVideoView.start();
            mImageView.setImageResource(R.drawable.azant);
        }
    }

    /**
     * The back arrow's click, routed here by clicklisteners.ActivityClickListener.
     */
    public static void onBackClick(VideoEditActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rewinds to 1 ms and plays again, so returning to the screen restarts the
        // preview from the start.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlay.setImageResource(R.drawable.azant);
        mDataBinding.videoView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the appTmpVideo entry under AppPathUtil.getAppPath() when the screen is
        // destroyed, so it does not outlive the editing session.
        FileUtils.delete(AppPathUtil.getAppPath() + "/appTmpVideo");
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoEditBack.setOnClickListener(new ActivityClickListener(this));
        // The public aliases are set here, before any fragment is created, so fragments that use
        // them find them non-null.
        mVideoView = mDataBinding.videoView;
        mImageView = mDataBinding.ivPlay;
        mTextStickerView = mDataBinding.textStickerView;
        mDataBinding.ivApply.setOnClickListener(this);
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivVideoTailor.setOnClickListener(this);
        mDataBinding.ivVideoMusic.setOnClickListener(this);
        mDataBinding.ivVideoText.setOnClickListener(this);
        mDataBinding.ivVideoSpeed.setOnClickListener(this);
        mDataBinding.tvVideoEditSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Builds the function list before any click can index it, then loads the video into the
        // player.
        mFuncItems = getFuncData();
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoTailor:
                // Indexes 0 to 3 match the order of the adds in getFuncData: tailor, music, text,
                // speed.
                showFragmentByFunc(mFuncItems.get(0));
                break;
            case R.id.ivVideoMusic:
                showFragmentByFunc(mFuncItems.get(1));
                break;
            case R.id.ivVideoText:
                showFragmentByFunc(mFuncItems.get(2));
                break;
            case R.id.ivVideoSpeed:
                showFragmentByFunc(mFuncItems.get(3));
                break;
            case R.id.ivApply:
                clickApply();
                break;
            case R.id.ivCancel:
                onBackPressed();
                break;
            case R.id.tvVideoEditSave:
                saveVideo();
                break;
            default:
                break;
        }
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(mEditVideoPath);
        mDataBinding.videoView.seekTo(1);
        // On completion the player rewinds to 1 ms without restarting, and ivPlay is set to
        // R.drawable.abof, so it stays on the first frame until played again.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivPlay.setImageResource(R.drawable.abof);
                mDataBinding.videoView.seekTo(1);
            }
        });
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlay.setImageResource(R.drawable.azant);
        mDataBinding.videoView.start();
    }

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        // The one-second delay lets the saving dialog show before the copy starts; the copy runs
        // in RxUtil's doBackground, and accept closes the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, mEditVideoPath);
                        // The empty string only signals that the copy finished; accept ignores its
                        // value and always reports success.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(Object o) {
                        dismissDialog();
                        ToastUtils
                            .showShort(getString(R.string.save_success));
                    }
                });
            }
        }, 1000);
    }

    /**
     * Undoes showEdit: the function bar returns, the edit panel becomes INVISIBLE so it keeps its
     * layout space, and the edit bar is removed with GONE.
     */
    public void showFunc() {
        mDataBinding.llFuncBar.setVisibility(View.VISIBLE);
        mDataBinding.llEditPanel.setVisibility(View.INVISIBLE);
        mDataBinding.llEditBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While an edit mode is active, back goes to that fragment's backToMain and the activity
        // stays open; only MODE_NONE reaches super.onBackPressed.
        switch (mode) {
            case MODE_TAILOR:
                mVideoTailorFragment.backToMain();
                return;
            case MODE_MUSIC:
                mVideoMusicFragment.backToMain();
                return;
            case MODE_TEXT:
                mVideoTextFragment.backToMain();
                return;
            case MODE_SPEED:
                mVideoSpeedFragment.backToMain();
                return;
            default:
                break;
        }

        super.onBackPressed();
    }

    private void clickApply() {
        switch (mode) {
            case MODE_TAILOR:
                mVideoTailorFragment.applyTailorVideo();
                break;
            case MODE_MUSIC:
                mVideoMusicFragment.applyMusicVideo();
                break;
            case MODE_TEXT:
                mVideoTextFragment.applyTextVideo();
                break;
            case MODE_SPEED:
                mVideoSpeedFragment.applySpeedVideo();
                break;
            default:
                break;
        }
    }

    private List<VideoFuncBean> getFuncData() {
        // Repeat calls return the cached list, so the VideoFuncBean objects stay the same across
        // calls.
        if (mFuncItems != null)
            return mFuncItems;

        mFuncItems = new ArrayList<>();
        mFuncItems.add(new VideoFuncBean(VideoFuncBean.FUNC_TAILOR, getString(R.string.video_tailor),
                R.drawable.ajianji));
        mFuncItems.add(new VideoFuncBean(VideoFuncBean.FUNC_MUSIC, getString(R.string.video_music),
                R.drawable.ayinyue));
        mFuncItems.add(new VideoFuncBean(VideoFuncBean.FUNC_TEXT, getString(R.string.video_text1),
                R.drawable.awenzi));
        mFuncItems.add(new VideoFuncBean(VideoFuncBean.FUNC_SPEED, getString(R.string.video_speed),
                R.drawable.abiansu));
        return mFuncItems;
    }

    /**
     * Shows the edit panel titled with the function's name and hides the function bar, the reverse
     * of showFunc.
     */
    private void showEdit(String name) {
        mDataBinding.tvEditTitle.setText(name);
        mDataBinding.llFuncBar.setVisibility(View.GONE);
        mDataBinding.llEditPanel.setVisibility(View.VISIBLE);
        mDataBinding.llEditBar.setVisibility(View.VISIBLE);
    }

    private void showFragmentByFunc(VideoFuncBean item) {
        if (item == null) return;
        showEdit(item.getName());
        // The switch uses the bean's func constant, not its list position, so the chosen fragment
        // follows the bean even if the list order changes.
        switch (item.getFunc()) {
            case VideoFuncBean.FUNC_TAILOR:
                showTailorFragment();
                break;
            case VideoFuncBean.FUNC_MUSIC:
                showMusicFragment();
                break;
            case VideoFuncBean.FUNC_TEXT:
                showTextFragment();
                break;
            case VideoFuncBean.FUNC_SPEED:
                showSpeedFragment();
                break;
        }
    }

    private void showFragment(BaseEditVideoFragment fragment) {
        //在调用commit（）方法之前使用add（）、replace（）和remove（）等方法
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //使用replace（）方法加载child届面
        fragmentTransaction.replace(R.id.flFragmentContainer, fragment);
        //调用commit（）方法开启事务
        fragmentTransaction.commit();
    }

    private void showTailorFragment() {
        // The first press creates the fragment; later presses call onShow on the kept instance
        // before replacing it back in, so its fields carry over between visits.
        if (mVideoTailorFragment == null) {
            mVideoTailorFragment = VideoTailorFragment.newInstance();
        } else {
            mVideoTailorFragment.onShow();
        }
        showFragment(mVideoTailorFragment);
    }

    private void showMusicFragment() {
        if (mVideoMusicFragment == null) {
            mVideoMusicFragment = VideoMusicFragment.newInstance();
        } else {
            mVideoMusicFragment.onShow();
        }
        showFragment(mVideoMusicFragment);
    }

    private void showTextFragment() {
        if (mVideoTextFragment == null) {
            mVideoTextFragment = VideoTextFragment.newInstance();
        } else {
            mVideoTextFragment.onShow();
        }
        showFragment(mVideoTextFragment);
    }

    private void showSpeedFragment() {
        if (mVideoSpeedFragment == null) {
            mVideoSpeedFragment = VideoSpeedFragment.newInstance();
        } else {
            mVideoSpeedFragment.onShow();
        }
        showFragment(mVideoSpeedFragment);
    }
}
