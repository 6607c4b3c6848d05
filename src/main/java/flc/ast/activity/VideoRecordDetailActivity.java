/*
 * Plays one video file and toggles play and pause with a single icon. The path must be put in the
 * static videoPath before the screen opens. initData calls setPlayer, which loads that path,
 * installs a completion handler and starts playback. onResume restarts playback from the start.
 * The icon tracks the player: abof is shown whenever playback is paused or finished, and azant
 * whenever it has just been started.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.tiexiu.susheng.R;

import clicklisteners.ActivityClickListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoRecordDetailBinding;

import stark.common.basic.event.EventStatProxy;

public class VideoRecordDetailActivity extends BaseAc<ActivityVideoRecordDetailBinding> {
    /**
     * Static, so it is shared by every instance of this screen. It is read only when setPlayer
     * runs from initData, so it must be set before the activity is launched. Setting it afterwards
     * has no effect on a player that is already open.
     */
    public static String videoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_record_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivVideoRecordDetailBack.setOnClickListener(new ActivityClickListener(this));
        mDataBinding.ivPlayStart.setOnClickListener(this);

    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeks to 1 ms so the player sits on the start of the file before start is called.
        mDataBinding.videoView.seekTo(1);

        // when playback ends, show the play icon and rewind to the first frame
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivPlayStart.setImageResource(R.drawable.abof);
                mDataBinding.videoView.seekTo(1);
            }
        });
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlayStart.setImageResource(R.drawable.azant);
        mDataBinding.videoView.start();
    }


    /**
     * The back button's click, routed here by clicklisteners.ActivityClickListener.
     */
    public static void onBackClick(VideoRecordDetailActivity activity, View v) {
        activity.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        setPlayer();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPlayStart) {
            // The branch is chosen from the player's live state rather than a stored flag. The
            // icon therefore cannot drift from what the player is doing, even after completion or
            // onResume.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlayStart.setImageResource(R.drawable.abof);
                mDataBinding.videoView.pause();
            } else {
                mDataBinding.ivPlayStart.setImageResource(R.drawable.azant);
                mDataBinding.videoView.start();
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the foreground. Playback restarts from the
        // beginning instead of continuing, and the icon is reset to match.
        mDataBinding.videoView.seekTo(1);

        mDataBinding.ivPlayStart.setImageResource(R.drawable.azant);
        mDataBinding.videoView.start();
    }
}
