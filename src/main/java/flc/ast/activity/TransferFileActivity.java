/*
 * Lets the user pick pictures, videos, audio, apps and contacts, then hands them to the transfer
 * sender. A five-column grid of tabs switches between five picker fragments. These are kept in
 * mFragmentList in the same order as the tab beans, so a tab's position is also its fragment's
 * index. The picks live in the shared SelectedFileHolder singleton. refreshDataCount shows how
 * many there are, a send click turns them into Transferable items for TransferableSendManager and
 * opens a QR dialog, and onDestroy empties the holder.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.CollectionUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.transfer.SelectedFileHolder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.adapter.TransferTabAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferTabBean;
import flc.ast.databinding.ActivityTransferFileBinding;
import flc.ast.dialog.FileSendShowQrDialog;
import flc.ast.fragment.AppFragment;
import flc.ast.fragment.AudioFragment;
import flc.ast.fragment.ContactsFragment;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.VideoFragment;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FragmentUtils;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.event.EventStatProxy;

public class TransferFileActivity extends BaseAc<ActivityTransferFileBinding> {

    private List<Fragment> mFragmentList;
    /**
     * Index of the highlighted tab. It starts at 0 to match the first bean, which initData creates
     * selected, so the first tab click can unhighlight it.
     */
    private int oldPosition;

    private TransferTabAdapter mTabAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_transfer_file;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.backText.setOnClickListener(v -> onBackPressed());
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new PictureFragment());
        mFragmentList.add(new VideoFragment());
        mFragmentList.add(new AudioFragment());
        mFragmentList.add(new AppFragment());
        mFragmentList.add(new ContactsFragment());
        // Adds all five fragments to flFragment and shows only index 0, the picture picker, which
        // matches the tab selected at start.
        FragmentUtils.add(getSupportFragmentManager(), mFragmentList, R.id.flFragment, 0);
        // Five columns fit all five tabs in one row.
        mDataBinding.fileList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDataBinding.fileList.setAdapter(mTabAdapter = new TransferTabAdapter());
        mTabAdapter.setOnItemClickListener(this);
        mDataBinding.sendText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.sendText.setText(getString(R.string.send_num, 0));
        String[] tabStrings = getResources().getStringArray(R.array.transfer_tab_title);
        List<TransferTabBean> list = new ArrayList<>();
        // These titles must stay in the same order as mFragmentList, because the clicked tab
        // position is used directly as the fragment index.
        list.add(new TransferTabBean(tabStrings[0], true));
        list.add(new TransferTabBean(tabStrings[1], false));
        list.add(new TransferTabBean(tabStrings[2], false));
        list.add(new TransferTabBean(tabStrings[3], false));
        list.add(new TransferTabBean(tabStrings[4], false));
        mTabAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unhighlights the old tab before recording the new one, and notifyItemChanged redraws
        // only those two cells. For example, going from tab 0 to tab 3 redraws cells 0 and 3, and
        // showHide then shows fragment 3, the app picker, and hides the rest.
        mTabAdapter.getItem(oldPosition).setSelected(false);
        mTabAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        mTabAdapter.getItem(position).setSelected(true);
        mTabAdapter.notifyItemChanged(position);
        FragmentUtils.showHide(position, mFragmentList);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the send view id is handled here. With nothing picked, a tip is shown and nothing
        // is sent.
        if (v.getId() == R.id.tvSend) {
            if (SelectedFileHolder.getInstance().selectedFiles.size() == 0) {
                ToastUtils.showShort(R.string.no_choose_file_transfer_tips);
            } else {
                List<SelectFileBean> list = SelectedFileHolder.getInstance().selectedFiles;

                List<Transferable> fileList = new ArrayList<>();
                List<ContactInfo> phoneList = new ArrayList<>();
                // Type codes map as 1 image, 2 video, 3 audio and 4 APK, and each of these becomes
                // a FileInfo with name, uri string and size. Code 5 is a contact whose path field
                // holds the phone number. Any other code is skipped.
                for (SelectFileBean bean : list) {
                    switch (bean.getType()) {
                        case 1: {
                            FileInfo fileInfo = new FileInfo();
                            fileInfo.setFileName(bean.getName());
                            fileInfo.setUriStr(bean.getPath());
                            fileInfo.setFileType(FileType.IMAGE);
                            fileInfo.setSize(bean.getSize());
                            fileList.add(fileInfo);
                            break;
                        }
                        case 2: {
                            FileInfo fileInfo = new FileInfo();
                            fileInfo.setFileName(bean.getName());
                            fileInfo.setUriStr(bean.getPath());
                            fileInfo.setFileType(FileType.VIDEO);
                            fileInfo.setSize(bean.getSize());
                            fileList.add(fileInfo);
                            break;
                        }
                        case 3: {
                            FileInfo fileInfo = new FileInfo();
                            fileInfo.setFileName(bean.getName());
                            fileInfo.setUriStr(bean.getPath());
                            fileInfo.setFileType(FileType.AUDIO);
                            fileInfo.setSize(bean.getSize());
                            fileList.add(fileInfo);
                            break;
                        }
                        case 4: {
                            FileInfo fileInfo = new FileInfo();
                            fileInfo.setFileName(bean.getName());
                            fileInfo.setUriStr(bean.getPath());
                            fileInfo.setFileType(FileType.APK);
                            fileInfo.setSize(bean.getSize());
                            fileList.add(fileInfo);
                            break;
                        }
                        case 5: {
                            ContactInfo contactInfo = new ContactInfo();
                            contactInfo.setName(bean.getName());
                            contactInfo.setPhone(bean.getPath());
                            phoneList.add(contactInfo);
                            break;
                        }
                    }
                }
                // The picked contacts go as one item.
                if (!phoneList.isEmpty()) {
                    fileList.add(new TfContactInfo(phoneList));
                }

                // With two photos and three contacts, the list handed over has three items: the
                // two FileInfo entries, then one TfContactInfo.
                TransferableSendManager.getInstance().setTransferables(fileList);

                FileSendShowQrDialog dialog = new FileSendShowQrDialog(mContext);
                dialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the shared holder so that picks do not carry over to the next time this screen
        // opens, since the singleton outlives the activity.
        if (!SelectedFileHolder.getInstance().selectedFiles.isEmpty()) {
            SelectedFileHolder.getInstance().selectedFiles.clear();
        }
    }

    /**
     * Sets the send label from the given holder's list. A null or empty list shows 0, and three
     * picks format send_num with 3.
     */
    public void refreshDataCount(SelectedFileHolder fileHolder) {
        List<SelectFileBean> selectedFiles = fileHolder.selectedFiles;
        if (CollectionUtils.isEmpty(selectedFiles)) {
            mDataBinding.sendText.setText(getString(R.string.send_num, 0));
        } else {
            mDataBinding.sendText.setText(getString(R.string.send_num, selectedFiles.size()));
        }
    }
}
