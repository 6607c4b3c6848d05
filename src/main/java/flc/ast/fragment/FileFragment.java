/*
 * Shows internal storage usage and the first SD card's usage as text, progress bar and percentage,
 * and opens the file category screens from its rows. initView hooks the rows to onClickCallback.
 * initData fills in the internal storage figures and then calls getSdData for the SD figures. The
 * phone memory row goes through a manage-storage permission request before its screen opens. The
 * picture, video, audio, document and app rows open their activity directly.
 */
package flc.ast.fragment;

import com.blankj.utilcode.util.CollectionUtils;

import android.os.StatFs;
import android.view.View;

import com.tiexiu.susheng.R;

import flc.ast.activity.ApkManageActivity;
import flc.ast.activity.AudioManageActivity;
import flc.ast.activity.DocManageActivity;
import flc.ast.activity.PhoneMemoryActivity;
import flc.ast.activity.PicManageActivity;
import flc.ast.activity.VideoManageActivity;
import flc.ast.databinding.FragmentFileBinding;

import java.util.List;

import com.blankj.utilcode.util.ConvertUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_file;
    }

    @Override
    public void initView() {
        // Hands the two containers to EventStatProxy for its event1 and event5 content.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.llPhoneMemory.setOnClickListener(this);
        mDataBinding.llSdMemory.setOnClickListener(this);
        mDataBinding.llPicture.setOnClickListener(this);
        mDataBinding.llVideo.setOnClickListener(this);
        mDataBinding.llAudio.setOnClickListener(this);
        mDataBinding.llDocument.setOnClickListener(this);
        mDataBinding.llApp.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //手机存储
        StatFs mPhoneMemory = StorageUtil.getInternalMemory();
        // Used space is total minus available bytes; sizes are formatted with no decimal places.
        long mPhoneMemoryOccTotal = mPhoneMemory.getTotalBytes() - mPhoneMemory.getAvailableBytes();
        long mPhoneMemoryAllTotal = mPhoneMemory.getTotalBytes();
        // Rounded percent used, e.g. 128 GB total with 32 GB free gives 100 * 96 / 128 = 75.
        // Because the math is in float, a zero total gives NaN, which Math.round turns into 0.
        int mPhoneMemoryOccPercent = Math.round(100f * (mPhoneMemory.getTotalBytes() - mPhoneMemory.getAvailableBytes()) / mPhoneMemory.getTotalBytes());
        mDataBinding.tvPhoneMemory.setText(getString(R.string.memory_text1) + ConvertUtils.byte2FitMemorySize(mPhoneMemoryOccTotal, 0) + "/" + ConvertUtils.byte2FitMemorySize(mPhoneMemoryAllTotal, 0));
        mDataBinding.pbPhoneMemory.setProgress(mPhoneMemoryOccPercent);
        mDataBinding.tvPhonePercent.setText(mPhoneMemoryOccPercent + getString(R.string.unit_percent));

        getSdData();
    }

    private void getSdData() {
        //SD卡容量
        List<StatFs> others = StorageUtil.getSDCardMemory(mContext);
        // Only the first detected volume is shown. With none, the percent text shows the
        // not-detected message and the size text and bar are hidden.
        if (!CollectionUtils.isEmpty(others)) {
            StatFs sdcardMemory = others.get(0);
            long mSdMemoryOccTotal = sdcardMemory.getTotalBytes() - sdcardMemory.getAvailableBytes();
            long mSdMemoryAllTotal = sdcardMemory.getTotalBytes();
            int mSdMemoryOccPercent = Math.round(100f * (sdcardMemory.getTotalBytes() - sdcardMemory.getAvailableBytes()) / sdcardMemory.getTotalBytes());
            mDataBinding.tvSdMemory.setText(getString(R.string.memory_text1) + ConvertUtils.byte2FitMemorySize(mSdMemoryOccTotal, 0) + "/" + ConvertUtils.byte2FitMemorySize(mSdMemoryAllTotal, 0));
            mDataBinding.pbSdMemory.setProgress(mSdMemoryOccPercent);
            mDataBinding.tvSdPercent.setText(mSdMemoryOccPercent + getString(R.string.unit_percent));
        } else {
            mDataBinding.tvSdPercent.setText(getString(R.string.sd_card_not_detected));
            mDataBinding.tvSdMemory.setVisibility(View.GONE);
            mDataBinding.pbSdMemory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Rows without a case, such as llSdMemory, fall to default and open nothing.
        Class clazz;
        switch (v.getId()) {
            case R.id.llPhoneMemory:
                // Returns instead of breaking because the screen is opened from the permission
                // callback.
                getPermission();
                return;
            case R.id.llPicture:
                clazz = PicManageActivity.class;
                break;
            case R.id.llApp:
                clazz = ApkManageActivity.class;
                break;
            case R.id.llVideo:
                clazz = VideoManageActivity.class;
                break;
            case R.id.llAudio:
                clazz = AudioManageActivity.class;
                break;
            case R.id.llDocument:
                clazz = DocManageActivity.class;
                break;
            default:
                return;
        }
        startActivity(clazz);
    }

    private void getPermission() {
        // PhoneMemoryActivity opens only from onGranted; no denial callback is set, so nothing
        // here runs when the permission is refused.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.get_manage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                startActivity(PhoneMemoryActivity.class);
            }
        }).request();
    }
}
