/*
 * Runs the home screen. It inflates activity_home and makes five text views click targets. It adds
 * the File and Album fragments into flHomeFragment with File shown, then sends each click either
 * to a tab switch or to one of three transfer screens. The order of mFragments fixes the tab
 * indexes that showTab and onClickCallback use: 0 is File and 1 is Album. Back opens an exit
 * dialog instead of closing the screen.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tiexiu.susheng.R;

import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.TransferFileActivity;
import flc.ast.activity.TransferRecordActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AlbumFragment;
import flc.ast.fragment.FileFragment;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.minor.StkMinorProtector;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.FragmentUtils;

/**
 * The main window: the File and Album tabs, and the entries to send, receive and the transfer
 * records.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Filled once in initData; its index order is the tab order.
     */
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeFile.setOnClickListener(this);
        mDataBinding.tvHomeAlbum.setOnClickListener(this);
        mDataBinding.tvHomeSend.setOnClickListener(this);
        mDataBinding.tvHomeReceive.setOnClickListener(this);
        mDataBinding.tvHomeRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mFragments.add(new FileFragment());
        mFragments.add(new AlbumFragment());
        // The last argument, 0, is the index of the fragment shown first; the other fragment is
        // added hidden.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.flHomeFragment, 0);
        // Marks the File tab because showTab has not run yet and File is the fragment shown at
        // start.
        mDataBinding.tvHomeFile.setSelected(true);
        StkMinorProtector.showNotice(this);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling, so the dialog, not this method, decides whether the
        // app exits.
        new DefExitAppDialog(this).show();
    }

    /**
     * Shows the fragment at index, hides the rest and selects only the matching tab text; an index
     * other than 0 or 1 leaves both tabs unselected.
     */
    private void showTab(int index) {
        FragmentUtils.showHide(index, mFragments);
        mDataBinding.tvHomeFile.setSelected(index == 0);
        mDataBinding.tvHomeAlbum.setSelected(index == 1);
    }

    @Override
    public void onClickCallback(View v) {
        // Clicks from the five views registered in initView arrive here; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.tvHomeFile:
                showTab(0);
                break;
            case R.id.tvHomeAlbum:
                showTab(1);
                break;
            case R.id.tvHomeSend:
                startActivity(TransferFileActivity.class);
                break;
            case R.id.tvHomeReceive:
                startActivity(FileScanQrActivity.class);
                break;
            case R.id.tvHomeRecord:
                startActivity(TransferRecordActivity.class);
                break;
            default:
                break;
        }
    }
}
