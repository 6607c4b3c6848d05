/*
 * Shows transfer history split into sent and received records, each with its own five-tab row for
 * pictures, videos, audio, apps and contacts. Ten record fragments sit in one list, with sent ones
 * at indices 0-4 and received ones at 5-9. The fragment on screen is found from isSend plus that
 * row's remembered tab position. An edit button puts that fragment into edit mode. While isEdit is
 * set, a back press or any switch of row or tab first turns edit mode off on that same fragment,
 * before isSend or the positions change.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.adapter.TransferTabAdapter;
import flc.ast.bean.TransferTabBean;
import flc.ast.databinding.ActivityTransferRecordBinding;
import flc.ast.fragment.AppRecordFragment;
import flc.ast.fragment.AudioRecordFragment;
import flc.ast.fragment.ContactsRecordFragment;
import flc.ast.fragment.PictureRecordFragment;
import flc.ast.fragment.VideoRecordFragment;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FragmentUtils;

import stark.common.basic.event.EventStatProxy;

public class TransferRecordActivity extends BaseAc<ActivityTransferRecordBinding> {

    private List<Fragment> mFragmentList;
    /**
     * Last picked tab in each row, from 0 to 4. Each row keeps its own value, so switching rows
     * restores the tab last shown in that row.
     */
    private int sendPosition = 0, receivePosition = 0;
    /**
     * Which row is active. It starts true, matching fragment 0, sent pictures, being shown first.
     */
    private boolean isSend = true;
    private TransferTabAdapter sendTabAdapter;
    private TransferTabAdapter receiveTabAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.backImage.setOnClickListener(v -> onBackPressed());
        mDataBinding.sendText.setOnClickListener(this);
        mDataBinding.receiveText.setOnClickListener(this);
        mDataBinding.editImage.setOnClickListener(this);
        mDataBinding.sendList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDataBinding.sendList.setAdapter(sendTabAdapter = new TransferTabAdapter());
        // Both adapters share one item-click handler, which tells them apart by identity.
        sendTabAdapter.setOnItemClickListener(this);
        mDataBinding.receiveList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDataBinding.receiveList.setAdapter(receiveTabAdapter = new TransferTabAdapter());
        receiveTabAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        String[] tabStrings = getResources().getStringArray(R.array.transfer_tab_title);
        List<TransferTabBean> list = new ArrayList<>();
        list.add(new TransferTabBean(tabStrings[0], true));
        list.add(new TransferTabBean(tabStrings[1], false));
        list.add(new TransferTabBean(tabStrings[2], false));
        list.add(new TransferTabBean(tabStrings[3], false));
        list.add(new TransferTabBean(tabStrings[4], false));
        // Each row gets its own beans, so a tab picked in one row is not highlighted in the other.
        sendTabAdapter.setList(list);
        List<TransferTabBean> receiveList = new ArrayList<>();
        // Copies both the text and the selected flag, so the receive row also starts on its first
        // tab.
        for (TransferTabBean bean : list) receiveList.add(new TransferTabBean(bean.getText(), bean.isSelected()));
        receiveTabAdapter.setList(receiveList);

        // indices 0-4: send records, 5-9: receive records
        mFragmentList = new ArrayList<>();
        // newInstance(true) builds a sent-record fragment. The class order must match the tab
        // order, because tab p maps to index p (sent) or p + 5 (received), and the edit switches
        // cast by index.
        mFragmentList.add(new PictureRecordFragment().newInstance(true));
        mFragmentList.add(new VideoRecordFragment().newInstance(true));
        mFragmentList.add(new AudioRecordFragment().newInstance(true));
        mFragmentList.add(new AppRecordFragment().newInstance(true));
        mFragmentList.add(new ContactsRecordFragment().newInstance(true));

        mFragmentList.add(new PictureRecordFragment().newInstance(false));
        mFragmentList.add(new VideoRecordFragment().newInstance(false));
        mFragmentList.add(new AudioRecordFragment().newInstance(false));
        mFragmentList.add(new AppRecordFragment().newInstance(false));
        mFragmentList.add(new ContactsRecordFragment().newInstance(false));
        // Shows only index 0, which agrees with isSend starting true and sendPosition starting at
        // 0.
        FragmentUtils.add(getSupportFragmentManager(), mFragmentList, R.id.flFragment, 0);
    }

    @Override
    public void onClickCallback(View v) {
        int pos;
        switch (v.getId()) {
            case R.id.tvSendRecord:
                // Edit mode ends on the shown fragment before another one is shown.
                if (isEdit) onBackPressed();
                // Resets both buttons and hides both rows, so that only the chosen row's button is
                // then highlighted and its tab list shown.
                clearSelection();
                isSend = true;
                mDataBinding.sendText.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.sendText.setBackgroundResource(R.drawable.shape_record_sel);
                mDataBinding.sendList.setVisibility(View.VISIBLE);
                // Returns to the tab last picked in the sent row.
                pos = sendPosition;
                FragmentUtils.showHide(pos, mFragmentList);
                break;
            case R.id.tvReceiveRecord:
                if (isEdit) onBackPressed();
                clearSelection();
                isSend = false;
                mDataBinding.receiveText.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.receiveText.setBackgroundResource(R.drawable.shape_record_sel);
                mDataBinding.receiveList.setVisibility(View.VISIBLE);
                // Received fragments are offset by 5. For example, receivePosition 2 shows index
                // 7, received audio.
                pos = receivePosition + 5;
                FragmentUtils.showHide(pos, mFragmentList);
                break;
            case R.id.ivTransferRecordEdit:
                // Edit mode goes to the fragment now on screen: index sendPosition, or
                // receivePosition + 5. Each cast relies on the class order set in initData, so
                // reordering that list would throw ClassCastException here.
                isEdit = true;
                if (isSend) {
                    switch (sendPosition) {
                        case 0:
                            ((PictureRecordFragment) mFragmentList.get(0)).setEdit(true);
                            break;
                        case 1:
                            ((VideoRecordFragment) mFragmentList.get(1)).setEdit(true);
                            break;
                        case 2:
                            ((AudioRecordFragment) mFragmentList.get(2)).setEdit(true);
                            break;
                        case 3:
                            ((AppRecordFragment) mFragmentList.get(3)).setEdit(true);
                            break;
                        case 4:
                            ((ContactsRecordFragment) mFragmentList.get(4)).setEdit(true);
                            break;
                    }
                } else {
                    switch (receivePosition) {
                        case 0:
                            ((PictureRecordFragment) mFragmentList.get(5)).setEdit(true);
                            break;
                        case 1:
                            ((VideoRecordFragment) mFragmentList.get(6)).setEdit(true);
                            break;
                        case 2:
                            ((AudioRecordFragment) mFragmentList.get(7)).setEdit(true);
                            break;
                        case 3:
                            ((AppRecordFragment) mFragmentList.get(8)).setEdit(true);
                            break;
                        case 4:
                            ((ContactsRecordFragment) mFragmentList.get(9)).setEdit(true);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Leaves edit mode while the position fields still point at the fragment being edited.
        // Doing it after the update would reset the newly chosen fragment instead.
        if (isEdit) onBackPressed();
        if (adapter == sendTabAdapter) {
            sendTabAdapter.getItem(sendPosition).setSelected(false);
            sendTabAdapter.notifyItemChanged(sendPosition);
            sendPosition = position;
            sendTabAdapter.getItem(position).setSelected(true);
            sendTabAdapter.notifyItemChanged(position);
            FragmentUtils.showHide(position, mFragmentList);
        } else if (adapter == receiveTabAdapter) {
            receiveTabAdapter.getItem(receivePosition).setSelected(false);
            receiveTabAdapter.notifyItemChanged(receivePosition);
            receivePosition = position;
            receiveTabAdapter.getItem(position).setSelected(true);
            receiveTabAdapter.notifyItemChanged(position);
            // Received tabs show fragment 5 + position. For example, tab 4 shows index 9, received
            // contacts.
            FragmentUtils.showHide(5 + position, mFragmentList);
        }
    }

    /**
     * True while the shown record fragment is in edit mode. It is read by both click handlers
     * above and by onBackPressed.
     */
    private boolean isEdit = false;

    @Override
    public void onBackPressed() {
        // While editing, back only ends edit mode, on the fragment chosen from isSend and that
        // row's position, the same one the edit button used. The screen closes only when back is
        // pressed outside edit mode.
        if (isEdit) {
            isEdit = false;
            if (isSend) {
                switch (sendPosition) {
                    case 0:
                        ((PictureRecordFragment) mFragmentList.get(0)).setEdit(false);
                        break;
                    case 1:
                        ((VideoRecordFragment) mFragmentList.get(1)).setEdit(false);
                        break;
                    case 2:
                        ((AudioRecordFragment) mFragmentList.get(2)).setEdit(false);
                        break;
                    case 3:
                        ((AppRecordFragment) mFragmentList.get(3)).setEdit(false);
                        break;
                    case 4:
                        ((ContactsRecordFragment) mFragmentList.get(4)).setEdit(false);
                        break;
                }
            } else {
                switch (receivePosition) {
                    case 0:
                        ((PictureRecordFragment) mFragmentList.get(5)).setEdit(false);
                        break;
                    case 1:
                        ((VideoRecordFragment) mFragmentList.get(6)).setEdit(false);
                        break;
                    case 2:
                        ((AudioRecordFragment) mFragmentList.get(7)).setEdit(false);
                        break;
                    case 3:
                        ((AppRecordFragment) mFragmentList.get(8)).setEdit(false);
                        break;
                    case 4:
                        ((ContactsRecordFragment) mFragmentList.get(9)).setEdit(false);
                        break;
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Puts both row buttons into the unselected look, grey text with 0x80 alpha and no background,
     * and hides both tab rows. Callers then restyle and show one.
     */
    private void clearSelection() {
        mDataBinding.sendText.setTextColor(Color.parseColor("#80313131"));
        mDataBinding.sendText.setBackgroundResource(0);
        mDataBinding.receiveText.setTextColor(Color.parseColor("#80313131"));
        mDataBinding.receiveText.setBackgroundResource(0);
        mDataBinding.sendList.setVisibility(View.GONE);
        mDataBinding.receiveList.setVisibility(View.GONE);
    }
}
