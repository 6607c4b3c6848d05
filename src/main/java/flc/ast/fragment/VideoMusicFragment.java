/*
 * Lets the user mix one of five bundled music tracks into the edit screen's current video, preview
 * the result and then keep it. A track click copies the raw track to a temporary file.
 * EpEditor.music then writes a new mp4 that mixes the main video's audio, at volume 1 or 0
 * depending on the original-sound toggle, with the track at 1.5. The result plays in the shared
 * video view, and its path is held in mMusicPath. applyMusicVideo makes that path the activity's
 * main path. backToMain and onShow drop a mix that was not applied and bring the preview back to
 * the main video. The class works through the activity's shared fields mVideoView, mImageView,
 * mode and mPlayVideo.
 */
package flc.ast.fragment;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import flc.ast.BaseEditVideoFragment;
import flc.ast.activity.VideoEditActivity;
import flc.ast.adapter.VideoMusicAdapter;
import flc.ast.bean.MusicBean;
import flc.ast.databinding.FragmentVideoMusicBinding;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;

public class VideoMusicFragment extends BaseEditVideoFragment<FragmentVideoMusicBinding> {

    /**
     * Value written to the activity's mode while this panel is shown; onShow sets it.
     */
    public static final int INDEX = 2;

    /**
     * True keeps the original soundtrack. The llClose toggle flips it, and a track click turns it into
     * an original volume of 1 or 0.
     */
    private boolean mClickClose = true;//声音开
    private List<MusicBean> mMusicBeanList;
    private VideoMusicAdapter mMusicAdapter;
    /**
     * Output of the latest mix, or empty when there is none; applyMusicVideo keeps it only when it
     * is non-empty and differs from the main path.
     */
    private String mMusicPath;
    private float originalVolume = 0f;
    /**
     * Position of the highlighted track. onItemClickCallback and onShow clear that item's flag, so
     * it must stay a valid index into the five-item list.
     */
    private int tmpPos;

    /**
     * Pairs each raw track with the music_name entry of the same index, so that array needs at
     * least five entries or musics[4] throws.
     */
    private void getMusicData() {
        String[] musics = getResources().getStringArray(R.array.music_name);
        mMusicBeanList.add(new MusicBean(R.raw.music1, musics[0], R.drawable.ayy1, false));
        mMusicBeanList.add(new MusicBean(R.raw.music2, musics[1], R.drawable.ayy2, false));
        mMusicBeanList.add(new MusicBean(R.raw.music3, musics[2], R.drawable.ayy3, false));
        mMusicBeanList.add(new MusicBean(R.raw.music4, musics[3], R.drawable.ayy4, false));
        mMusicBeanList.add(new MusicBean(R.raw.music5, musics[4], R.drawable.ayy5, false));
        mMusicAdapter.setList(mMusicBeanList);
    }

    public static VideoMusicFragment newInstance() {
        return new VideoMusicFragment();
    }

    /**
     * Copies a raw resource into a new file under appTmpVideo and returns its path, or null on
     * IOException. The whole resource is buffered in memory and then written in one call.
     */
    private String saveToSDCard(int resId) {
        try {
            InputStream is = this.getResources().openRawResource(resId);
            String tmpPath = FileUtil.generateFilePath("/appTmpVideo", ".mp4");
            FileOutputStream fos = new FileOutputStream(tmpPath);
            // The buffer size only changes how many read calls the loop makes, not the bytes
            // copied.
            byte[] buffer = new byte[10];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            fos.write(bos.toByteArray());
            bos.close();
            is.close();
            fos.flush();
            fos.close();
            return tmpPath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Commits only a finished mix that is not already the main video, then always returns to the
     * main panel, even when there was nothing to commit.
     */
    public void applyMusicVideo() {
        if (!TextUtils.isEmpty(mMusicPath) && !mMusicPath.equals(mVideoEditActivity.getMainPath())) {
            mVideoEditActivity.changeMainPath(mMusicPath,true);
            ToastUtils.showShort(R.string.video_music_success);
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        // After applyMusicVideo, the path equals the main path and is kept. For a mix that was
        // previewed but not applied, the path differs and is cleared.
        if (!TextUtils.isEmpty(mMusicPath) && !mMusicPath.equals(mVideoEditActivity.getMainPath())) {
            mMusicPath = "";
        }
        // Brings the preview back to the main video, which also discards an unapplied mix that is
        // still playing.
        mVideoEditActivity.mVideoView.setVideoPath(mVideoEditActivity.getMainPath());
        mVideoEditActivity.mVideoView.seekTo(1);
        mVideoEditActivity.mVideoView.start();
        mVideoEditActivity.mImageView.setImageResource(R.drawable.azant);
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        mVideoEditActivity.showFunc();
    }


    @Override
    public void initData() {
        // The list is filled before onShow, because onShow reads the item at tmpPos.
        getMusicData();
        onShow();
    }

    @Override
    public void initView() {
        // Must run before initData, which adds to this list and to the adapter.
        mMusicBeanList = new ArrayList<>();
        mMusicPath = "";
        tmpPos = 0;
        mDataBinding.videoMusicList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mMusicAdapter = new VideoMusicAdapter();
        mDataBinding.videoMusicList.setAdapter(mMusicAdapter);
        mMusicAdapter.setOnItemClickListener(this);

        mDataBinding.closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            // Flips the original-sound flag; a selected icon means the original audio is muted.
            // This affects only the next mix, not the preview already playing.
            case R.id.llClose:
                if (mClickClose) {
                    mClickClose = false;
                    mDataBinding.closeImage.setSelected(true);
                } else {
                    mClickClose = true;
                    mDataBinding.closeImage.setSelected(false);
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_music;
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unselecting the old position before selecting the new one keeps exactly one track
        // highlighted.
        mMusicAdapter.getItem(tmpPos).setSelected(false);
        mMusicAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mMusicAdapter.notifyDataSetChanged();
        if (mVideoEditActivity.mVideoView.isPlaying()) {
            mVideoEditActivity.mVideoView.pause();
            mVideoEditActivity.mImageView.setImageResource(R.drawable.abof);
        }
        showDialog(getString(R.string.video_music_loading) + "0%");
        // Temporary copy of the chosen track. It is deleted when the mix succeeds or fails.
        String musicTmpPath = saveToSDCard(mMusicAdapter.getItem(position).getMusicUrl());//选择的音频资源
        if (musicTmpPath == null) {
            dismissDialog();
            ToastUtils.showShort(R.string.video_music_fail);
            return;
        }
        mMusicPath = FileUtil.generateFilePath("/appTmpVideo", ".mp4");//合成新的视频路径
        //第一个参数：视频地址， 第二个参数：音频地址，第三个参数：合成后保存的地址，第四个参数是原本的音量，第五个参数是音乐音量，第六个是转换的回掉。
        originalVolume = mClickClose ? 1 : 0;
        EpEditor.music(mVideoEditActivity.getMainPath(), musicTmpPath, mMusicPath, originalVolume, 1.5F, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Editor callbacks are moved onto the UI thread before touching views; once the
                // screen is gone there is nothing to update.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        FileUtils.delete(musicTmpPath);
                        // Only the playing path changes here; the main path stays the same until
                        // applyMusicVideo.
                        mVideoEditActivity.mPlayVideo = mMusicPath;
                        mVideoEditActivity.mVideoView.setVideoPath(mMusicPath);
                        mVideoEditActivity.mVideoView.seekTo(1);
                        mVideoEditActivity.mVideoView.start();
                        mVideoEditActivity.mImageView.setImageResource(R.drawable.azant);
                    }
                });
            }

            @Override
            public void onFailure() {
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        FileUtils.delete(musicTmpPath);
                        // No mix to apply: the output is missing or partial.
                        mMusicPath = "";
                        ToastUtils.showShort(R.string.video_music_fail);
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                if (getActivity() == null) return;
                // Progress is taken as a fraction, so 0.426 shows as 43%.
                showDialog(getString(R.string.video_music_loading) + Math.round(progress * 100) + "%");
            }
        });
    }

    @Override
    public void onShow() {
        // Before initView the adapter is null. Afterwards no track stays highlighted, and tmpPos 0
        // only marks the item to clear next time.
        if (mMusicAdapter != null) {
            mMusicAdapter.getItem(tmpPos).setSelected(false);
            tmpPos = 0;
            mMusicAdapter.notifyDataSetChanged();
        }
        mMusicPath = "";
        mVideoEditActivity.mode = INDEX;
    }
}
