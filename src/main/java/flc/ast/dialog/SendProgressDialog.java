/*
 * Shows a progress dialog while TransferableSendManager sends the queued items, and records what
 * was sent in TransferRecordStore. initView registers this dialog for running counts, plus a
 * second listener for each finished item; successful items are sorted into image, video, audio,
 * app and contact lists. When the completed count reaches the total, it waits one second and
 * appends one timestamped record per non-empty category to the matching stored transfer list. It
 * then waits half a second more to dismiss, notify the listener and finish every open
 * TransferFileActivity.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.transfer.TransferRecordStore;

import com.blankj.utilcode.util.ActivityUtils;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.file.transfer.core.TransferableType;
import com.tiexiu.susheng.R;

import flc.ast.activity.TransferFileActivity;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;
import flc.ast.databinding.DialogProgressStyleBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

public class SendProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableSendManager.ISendListener {

    /**
     * Set by FileSendShowQrDialog; without it the dialog still dismisses on completion, but it
     * notifies nobody and finishes no TransferFileActivity.
     */
    private SendDoneListener listener;

    public interface SendDoneListener {
        // Called once every item has been sent and the dialog is dismissed
        void onSendComplete();
    }

    /**
     * Filled by the item listener from initView and read by the delayed save in onCompleteCount;
     * they stay null until initView runs.
     */
    public List<SelectFileBean> imgList;
    public List<SelectFileBean> videoList;
    public List<SelectFileBean> audioList;
    public List<SelectFileBean> appList;
    public List<SelectFileBean> contactList;
    public boolean hasSuccess;

    public SendProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    @Override
    public void initView(View root) {
        imgList = new ArrayList<>();
        videoList = new ArrayList<>();
        audioList = new ArrayList<>();
        appList = new ArrayList<>();
        contactList = new ArrayList<>();
        mDataBinding.tips.setText(R.string.file_transfer_text);
        TransferableSendManager manager = TransferableSendManager.getInstance();
        // Two listeners are used: this dialog receives the counts, while ISendListener1 receives
        // each item with its success flag.
        manager.setSendListener(this);
        manager.setSendListener1(new TransferableSendManager.ISendListener1() {
            @Override
            public void onCompleteItem(Transferable transferable, boolean isSuccess) {
                // Failed items are dropped, so the saved records list only items that were sent
                // successfully.
                if (isSuccess) {
                    SelectFileBean selectFileBean = new SelectFileBean();
                    TransferableType transferType = transferable.getTransferType();
                    if (transferType == TransferableType.FILE) {
                        FileInfo fileInfo = (FileInfo) transferable;
                        selectFileBean.setName(fileInfo.getFileName());
                        selectFileBean.setSize(fileInfo.getSize());
                        if (fileInfo.getFileType() == FileType.IMAGE) {
                            // The category code matches the one given to TransferRecordBean for
                            // the same list: 1 image, 2 video, 3 audio, 4 app, 5 contact.
                            selectFileBean.setType(1);
                            selectFileBean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
                            imgList.add(selectFileBean);
                        } else if (fileInfo.getFileType() == FileType.VIDEO) {
                            selectFileBean.setType(2);
                            selectFileBean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
                            videoList.add(selectFileBean);
                        } else if (fileInfo.getFileType() == FileType.AUDIO) {
                            selectFileBean.setType(3);
                            selectFileBean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
                            audioList.add(selectFileBean);
                        } else if (fileInfo.getFileType() == FileType.APK) {
                            selectFileBean.setType(4);
                            // Unlike the other file types, an APK keeps its raw URI string as its
                            // path instead of a converted file path.
                            selectFileBean.setPath(fileInfo.getUriStr());
                            appList.add(selectFileBean);
                        }
                    } else if (transferType == TransferableType.CONTACT) {
                        TfContactInfo tfContactInfo = (TfContactInfo) transferable;
                        Log.e("test", "onReceivedTransferable: " + tfContactInfo.getContactInfoList().size());
                        // Each contact becomes its own bean, with the phone number in the path
                        // field; 4 contacts add 4 entries.
                        for (ContactInfo contactInfo : tfContactInfo.getContactInfoList()) {
                            SelectFileBean bean = new SelectFileBean();
                            bean.setType(5);
                            bean.setName(contactInfo.getName());
                            bean.setPath(contactInfo.getPhone());
                            contactList.add(bean);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCompleteCount(int total, int count) {
        // The maximum is reset from each call's total, so the bar's scale follows whatever total
        // the manager reports.
        mDataBinding.progress.setMax(total);
        mDataBinding.progress.setProgress(count);
        // Only the call where the count reaches the total saves and closes; with a total of 3,
        // counts 1 and 2 only move the bar.
        if (total == count) {
            hasSuccess = true;
            // new Handler() binds to the calling thread's Looper, so this callback must arrive on
            // a thread that has one; the one-second delay leaves the full bar visible before
            // saving.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // One scratch list is reused for each category and cleared before each, so
                    // each store is given only its own record.
                    List<TransferRecordBean> list = new ArrayList<>();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    String time = TimeUtils.millis2String(System.currentTimeMillis(), format);
                    if (imgList.size() != 0) {
                        list.add(new TransferRecordBean(time, 1, imgList));
                        List<TransferRecordBean> picList = TransferRecordStore.getTransferPicList();
                        // A non-empty stored history has the new record appended and is saved
                        // back; a null or empty one is replaced by the new list. With 2 stored
                        // records and a send containing images, 3 records are saved.
                        if (picList != null && picList.size() > 0) {
                            picList.addAll(list);
                            TransferRecordStore.saveTransferPicList(picList);
                        } else {
                            TransferRecordStore.saveTransferPicList(list);
                        }
                    }
                    if (videoList.size() != 0) {
                        list.clear();
                        list.add(new TransferRecordBean(time, 2, videoList));
                        List<TransferRecordBean> transferVideoList = TransferRecordStore.getTransferVideoList();
                        if (transferVideoList != null && transferVideoList.size() > 0) {
                            transferVideoList.addAll(list);
                            TransferRecordStore.saveTransferVideoList(transferVideoList);
                        } else {
                            TransferRecordStore.saveTransferVideoList(list);
                        }
                    }
                    if (audioList.size() != 0) {
                        list.clear();
                        list.add(new TransferRecordBean(time, 3, audioList));
                        List<TransferRecordBean> transferAudioList = TransferRecordStore.getTransferAudioList();
                        if (transferAudioList != null && transferAudioList.size() > 0) {
                            transferAudioList.addAll(list);
                            TransferRecordStore.saveTransferAudioList(transferAudioList);
                        } else {
                            TransferRecordStore.saveTransferAudioList(list);
                        }
                    }
                    if (appList.size() != 0) {
                        list.clear();
                        list.add(new TransferRecordBean(time, 4, appList));
                        List<TransferRecordBean> transferAppList = TransferRecordStore.getTransferAppList();
                        if (transferAppList != null && transferAppList.size() > 0) {
                            transferAppList.addAll(list);
                            TransferRecordStore.saveTransferAppList(transferAppList);
                        } else {
                            TransferRecordStore.saveTransferAppList(list);
                        }
                    }
                    if (contactList.size() != 0) {
                        list.clear();
                        list.add(new TransferRecordBean(time, 5, contactList));
                        List<TransferRecordBean> contactsList = TransferRecordStore.getTransferContactsList();
                        if (contactsList != null && contactsList.size() > 0) {
                            contactsList.addAll(list);
                            TransferRecordStore.saveTransferContactsList(contactsList);
                        } else {
                            TransferRecordStore.saveTransferContactsList(list);
                        }
                    }

                    // A further half-second wait, making 1.5 seconds in total after the final
                    // count, before the dialog closes.
                    mDataBinding.progress.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            if (listener != null) {
                                // The listener runs before the activities are finished; in
                                // FileSendShowQrDialog it sets hasGoFileSend and closes that
                                // dialog, which keeps the send queue.
                                listener.onSendComplete();

                                List<Activity> activityList = ActivityUtils.getActivityList();
                                for (Activity activity : activityList) {
                                    // Every open TransferFileActivity instance is finished, and
                                    // overridePendingTransition(0, 0) removes its exit animation.
                                    if (activity.getClass().equals(TransferFileActivity.class)) {
                                        activity.finish();
                                        activity.overridePendingTransition(0, 0);
                                    }
                                }
                            }
                        }
                    }, 500);

                }
            }, 1000);
        }
    }

    /**
     * Must be set for completion to notify the caller and finish TransferFileActivity.
     */
    public void setListener(SendDoneListener listener) {
        this.listener = listener;
    }
}
