/*
 * Shows a progress dialog while this device receives items from the sender at serverIp, and
 * records what arrived in TransferRecordStore. initView creates the per-category lists, registers
 * this dialog with TransferableReceiveManager and connects; the manager then reports the total,
 * each received item and running counts. onReceivedTransferable sorts items into image, video,
 * audio, app and contact lists. When the completed count reaches the total, onCompleteCount
 * appends one timestamped record per non-empty category to the matching stored receive list and,
 * if a listener is set, dismisses after one second and notifies it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.transfer.TransferRecordStore;

import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableType;
import com.tiexiu.susheng.R;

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

public class ReceiverProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableReceiveManager.IReceiveListener {

    /**
     * Must be set before the dialog is shown, because initView passes it to connectSender.
     */
    public String serverIp;
    private ReceiveListener listener;
    private int mCurrentType;

    /**
     * Filled by onReceivedTransferable and read by onCompleteCount; they are created in initView,
     * so they stay null until the dialog is shown.
     */
    public List<SelectFileBean> imgList;
    public List<SelectFileBean> videoList;
    public List<SelectFileBean> audioList;
    public List<SelectFileBean> appList;
    public List<SelectFileBean> contactList;
    public boolean hasSuccess;

    public interface ReceiveListener{
        // Called once every item has been received and the dialog is dismissed
        default void onReceiveComplete() {}
    }

    public ReceiverProgressDialog(@NonNull Context context) {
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
        mDataBinding.tips.setText(getContext().getString(R.string.file_receive_tips));
        TransferableReceiveManager manager = TransferableReceiveManager.getInstance();
        // The listener is registered before connecting so the callbacks that follow the connection
        // reach this dialog.
        manager.setListener(this);
        manager.connectSender(serverIp);
    }

    @Override
    public void onGetTotalReceiveCount(int total) {
        // The reported total becomes the bar's maximum, and onCompleteCount then moves the bar
        // toward it.
        mDataBinding.progress.setMax(total);
    }

    @Override
    public void onCompleteCount(int total, int count) {
        mDataBinding.progress.setProgress(count);
        // Only the call whose count equals the total saves records; with a total of 5, counts 1 to
        // 4 just move the bar.
        if (total == count) {
            // One scratch list is reused for every category and cleared before each, so each store
            // is given only its own record.
            List<TransferRecordBean> list = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // Every category saved in this pass shares this timestamp, precise to the minute.
            String time = TimeUtils.millis2String(System.currentTimeMillis(), format);
            if (imgList.size() != 0) {
                // The second argument is the category code, the same number set on each bean: 1
                // image, 2 video, 3 audio, 4 app, 5 contact.
                list.add(new TransferRecordBean(time, 1, imgList));
                List<TransferRecordBean> picList = TransferRecordStore.getReceivePicList();
                // A non-empty stored history has the new record appended and is saved back; a null
                // or empty one is replaced by the new list. With 3 new images and 2 stored
                // records, 3 records are saved, the last holding the 3 images.
                if (picList != null && picList.size() > 0) {
                    picList.addAll(list);
                    TransferRecordStore.saveReceivePicList(picList);
                } else {
                    TransferRecordStore.saveReceivePicList(list);
                }
            }
            if (videoList.size() != 0) {
                list.clear();
                list.add(new TransferRecordBean(time, 2, videoList));
                List<TransferRecordBean> receiveVideoList = TransferRecordStore.getReceiveVideoList();
                if (receiveVideoList != null && receiveVideoList.size() > 0) {
                    receiveVideoList.addAll(list);
                    TransferRecordStore.saveReceiveVideoList(receiveVideoList);
                } else {
                    TransferRecordStore.saveReceiveVideoList(list);
                }
            }
            if (audioList.size() != 0) {
                list.clear();
                list.add(new TransferRecordBean(time, 3, audioList));
                List<TransferRecordBean> receiveAudioList = TransferRecordStore.getReceiveAudioList();
                if (receiveAudioList != null && receiveAudioList.size() > 0) {
                    receiveAudioList.addAll(list);
                    TransferRecordStore.saveReceiveAudioList(receiveAudioList);
                } else {
                    TransferRecordStore.saveReceiveAudioList(list);
                }
            }
            if (appList.size() != 0) {
                list.clear();
                list.add(new TransferRecordBean(time, 4, appList));
                List<TransferRecordBean> receiveAppList = TransferRecordStore.getReceiveAppList();
                if (receiveAppList != null && receiveAppList.size() > 0) {
                    receiveAppList.addAll(list);
                    TransferRecordStore.saveReceiveAppList(receiveAppList);
                } else {
                    TransferRecordStore.saveReceiveAppList(list);
                }
            }
            if (contactList.size() != 0) {
                list.clear();
                list.add(new TransferRecordBean(time, 5, contactList));
                List<TransferRecordBean> contactsList = TransferRecordStore.getReceiveContactsList();
                if (contactsList != null && contactsList.size() > 0) {
                    contactsList.addAll(list);
                    TransferRecordStore.saveReceiveContactsList(contactsList);
                } else {
                    TransferRecordStore.saveReceiveContactsList(list);
                }
            }
            // With no listener the dialog stays open after completion; with one, the bar is shown
            // full for one second before the dialog is dismissed and the listener is called.
            if (listener != null) {
                mDataBinding.progress.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        listener.onReceiveComplete();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onReceivedTransferable(@NonNull Transferable transferable) {
        SelectFileBean selectFileBean = new SelectFileBean();
        TransferableType transferType = transferable.getTransferType();
        // Files are sorted by file type; a file of any other type builds a bean that is added to
        // no list, so it is not recorded.
        if (transferType == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) transferable;
            selectFileBean.setName(fileInfo.getFileName());
            selectFileBean.setSize(fileInfo.getSize());
            if (fileInfo.getFileType() == FileType.IMAGE) {
                selectFileBean.setType(1);
                // The URI string is converted to a file so the record holds an absolute path.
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
                selectFileBean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
                appList.add(selectFileBean);
            }
        } else if (transferType == TransferableType.CONTACT) {
            TfContactInfo tfContactInfo = (TfContactInfo) transferable;
            Log.e("test", "onReceivedTransferable: " + tfContactInfo.getContactInfoList().size());
            // Each contact becomes its own bean, with the phone number kept in the path field; a
            // transfer of 4 contacts adds 4 entries.
            for (ContactInfo contactInfo : tfContactInfo.getContactInfoList()) {
                SelectFileBean bean = new SelectFileBean();
                bean.setType(5);
                bean.setName(contactInfo.getName());
                bean.setPath(contactInfo.getPhone());
                contactList.add(bean);
            }
        }
    }

    /**
     * Must be set for the dialog to close itself when receiving completes.
     */
    public void setListener(ReceiveListener listener) {
        this.listener = listener;
    }
}
