/*
 * Browses external storage one directory at a time, listing the entries that DocumentsFilter
 * accepts in a RecyclerView. Tapping a folder row, the home icon and the back key all move
 * mCurrentRootPath and reload it through getMoveData; back climbs to the parent until the storage
 * root is reached and only then leaves the activity. The details icon on a row records that entry
 * in mSelPath, and the bottom "more" dialog then copies, renames, deletes or shows info for it. A
 * copied path is kept in shared preferences under "copy_file" until the paste icon writes it into
 * the current directory. The top-right popup opens the sort dialog and the new-folder dialog, and
 * every change that touches the disk is followed by a reload of the current directory.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tiexiu.susheng.R;

import clicklisteners.PhoneMemoryClickListener;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentsAdapter;
import flc.ast.databinding.ActivityPhoneMemoryBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import popup.BasePopupMenu;
import popup.CirclePopupMenu;
import popup.PopupLayoutListener;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

import com.blankj.utilcode.util.TimeUtils;
import utils.DocumentsFilter;
import com.blankj.utilcode.util.FileUtils;
import utils.SpUtil;

public class PhoneMemoryActivity extends BaseAc<ActivityPhoneMemoryBinding> {

    /**
     * Absolute path of the directory being shown. The home icon, row taps and back key change it,
     * and paste, new folder and every refresh use it as their target.
     */
    private String mCurrentRootPath;
    /**
     * Row models rebuilt from disk by getMoveData; it is cleared and refilled only when the
     * directory has at least one matching entry.
     */
    private List<MediaInfo> mMediaBeanList;
    private DocumentsAdapter mDocumentsAdapter;
    private Dialog mySortDialog;
    private Dialog myMoreDialog;
    /**
     * Path of the entry whose details icon was tapped last; copy, rename, delete, info and getIcon
     * all act on it.
     */
    private String mSelPath;
    private Dialog myRenameDialog;
    private Dialog myAddDialog;
    private Dialog myInfoDialog;
    private EditText editAddText;
    private EditText editRenameText;
    /**
     * Records the last sort chosen: 0 by name, 1 by date, 2 by size.
     */
    private int sortType;

    private CirclePopupMenu mCirclePop;

    public PhoneMemoryActivity() {
        mMediaBeanList = new ArrayList<>();
    }

    /**
     * Pastes the path stored under "copy_file" into the current directory under the same name,
     * creating that directory first if it is missing. For example, "/sdcard/a/x.txt" pasted while
     * "/sdcard/b" is shown becomes "/sdcard/b/x.txt". Folders and files both go through
     * FileUtils.copy.
     */
    private void copy() {
        String filePath = SpUtil.getInstance().sp.getString("copy_file", "");
        File copyFile = new File(filePath);
        File destFile = new File(mCurrentRootPath);
        if (!destFile.exists()) {
            destFile.mkdirs();
        }
        File file = new File(destFile.getPath() + File.separator + copyFile.getName());

        boolean copied;
        if (copyFile.isDirectory()) {
            copied = FileUtils.copy(copyFile, file, null);
        } else {
            copied = FileUtils.copy(copyFile, file, null);
        }
        ToastUtils.showShort(copied ? R.string.copy_suc : R.string.copy_fail);
        // Removing the key hides ivCopy on the refresh below. Each stored path is pasted only
        // once; after a failed paste it stays for another folder.
        if (copied) SpUtil.getInstance().sp.edit().remove("copy_file").apply();
        // Reloads the listing so the pasted entry appears and ivCopy follows the new state of the
        // key.
        getMoveData(mCurrentRootPath);
    }

    /**
     * Reloads the list for parentPath: shows the paste icon only while a copied path is stored,
     * updates the path label, and lists the directory's direct children through DocumentsFilter
     * without recursion (the false argument).
     */
    private void getMoveData(String parentPath) {
        boolean isShow = !TextUtils.isEmpty(SpUtil.getInstance().sp.getString("copy_file", ""));
        mDataBinding.ivCopy.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mDataBinding.tvPath.setText(parentPath);
        File initFile = FileUtils.getFileByPath(parentPath);
        List<File> files = FileUtils.listFilesInDirWithFilter(initFile, new DocumentsFilter(), false);
        // With no matching entries only the empty view is shown; the old rows stay in the adapter
        // but are hidden.
        if (files.size() == 0) {
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvDocuments.setVisibility(View.GONE);
        } else {
            mDataBinding.llEmpty.setVisibility(View.GONE);
            mDataBinding.rvDocuments.setVisibility(View.VISIBLE);
            mMediaBeanList.clear();
            for (File file : files) {
                // Modification time is stored in seconds (milliseconds divided by 1000), and
                // sortByDate compares that value.
                mMediaBeanList.add(new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000, null, null));
            }
            // Scrolls back to the top so a freshly opened directory starts at its first entry.
            mDataBinding.rvDocuments.scrollToPosition(0);
            mDocumentsAdapter.setList(mMediaBeanList);
        }
    }

    /**
     * Builds a new CirclePopupMenu from dialog_file_edit and wires its sort and add-folder items
     * to PhoneMemoryClickListener with codes 1 and 2. It runs on every tap of the more icon, so
     * each tap gets a fresh popup window.
     */
    private void initPopMenu() {
        mCirclePop = new CirclePopupMenu();
        mCirclePop.mActivity = this;
        mCirclePop.mCustomView = null;
        mCirclePop.mLayoutId = R.layout.dialog_file_edit;
        mCirclePop.mFocusable = true;
        mCirclePop.createPopupWindow();

        TextView tvSort = mCirclePop.getContentView() != null ? mCirclePop.getContentView().findViewById(R.id.tvSort) : null;
        TextView tvAddFile = mCirclePop.getContentView() != null ? mCirclePop.getContentView().findViewById(R.id.tvAddFile) : null;

        tvSort.setOnClickListener(new PhoneMemoryClickListener(this, 1));
        tvAddFile.setOnClickListener(new PhoneMemoryClickListener(this, 2));
    }

    /**
     * Dismisses the popup before opening the sort dialog so that the two are never shown together.
     */
    private void showSortDialog(View view) {
        if (mCirclePop.mPopupWindow != null) mCirclePop.mPopupWindow.dismiss();
        mySortDialog.show();
    }

    /**
     * Dismisses the popup before opening the new-folder dialog.
     */
    private void showAddDialog(View view) {
        if (mCirclePop.mPopupWindow != null) mCirclePop.mPopupWindow.dismiss();
        myAddDialog.show();
    }

    /**
     * Static entry points that take the activity as a parameter and forward to its instance
     * methods.
     */
    public static void onBackClick(PhoneMemoryActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onSortClick(PhoneMemoryActivity activity, View view) {
        activity.showSortDialog(view);
    }

    public static void onAddClick(PhoneMemoryActivity activity, View view) {
        activity.showAddDialog(view);
    }

    /**
     * Handles clicks for every view that registered this activity as its listener: toolbar icons
     * and the buttons inside the add, sort, more and rename dialogs.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivHome:
                // The home icon jumps straight back to the external storage root, whatever the
                // depth.
                mCurrentRootPath = Environment.getExternalStorageDirectory().getPath();
                getMoveData(mCurrentRootPath);
                break;
            case R.id.ivMore:
                // The popup is rebuilt, then anchored below the more icon with its right edge
                // lined up to the icon, using offsets from calculateX and calculateY.
                initPopMenu();
                // show the popup menu below the "more" button
                BasePopupMenu popupMenu = mCirclePop;
                if (!popupMenu.mApplied) {
                    popupMenu.mApplied = true;
                }
                if (popupMenu.mPopupWindow == null) {
                    popupMenu.createPopupWindow();
                }
                popupMenu.mAnchorView = view;
                popupMenu.mOffsetX = 0;
                popupMenu.mOffsetY = 0;
                popupMenu.mYGravity = BasePopupMenu.Y_BELOW;
                popupMenu.mXGravity = BasePopupMenu.X_ALIGN_RIGHT;
                int offsetX = popupMenu.calculateX(view, BasePopupMenu.X_ALIGN_RIGHT, popupMenu.mWidth, 0);
                int offsetY = popupMenu.calculateY(view, BasePopupMenu.Y_BELOW, popupMenu.mHeight, popupMenu.mOffsetY);
                // When the popup asks for it, a layout listener is attached to its content view
                // before it is shown.
                if (popupMenu.mNeedLayoutListener) {
                    popupMenu.getContentView().getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(popupMenu));
                }
                PopupWindowCompat.showAsDropDown(popupMenu.mPopupWindow, view, offsetX, offsetY, 0);
                break;
            case R.id.ivCopy:
                copy();
                break;

            case R.id.tvDialogAddCancel:
                editAddText.setText("");
                myAddDialog.dismiss();
                break;
            case R.id.tvDialogAddConfirm:
                // Creates a folder with the typed name in the current directory. Empty input
                // leaves the dialog open with a prompt, and a name that already exists only shows
                // a notice; in both of those other outcomes the field is cleared and the dialog is
                // closed.
                String addTxt = editAddText.getText().toString();
                if (TextUtils.isEmpty(addTxt)) {
                    ToastUtils.showShort(getText(R.string.please_input_video_name));
                } else {
                    File addFile = new File(mCurrentRootPath, addTxt);
                    if (!addFile.exists()) {
                        boolean isMkDir = addFile.mkdirs();
                        ToastUtils.showShort(R.string.add_file_s);
                        // The list is reloaded only when mkdirs reports that it created the
                        // folder.
                        if (isMkDir) {
                            getMoveData(mCurrentRootPath);
                        }
                    } else {
                        ToastUtils.showShort(R.string.is_file);
                    }
                    editAddText.setText("");
                    myAddDialog.dismiss();
                }
                break;

            case R.id.tvDialogSortTime:
                mySortDialog.dismiss();
                // Each sort works in place on the adapter's current data, so it orders only the
                // rows already loaded and lasts until the next reload from disk.
                sortByDate(mDocumentsAdapter.getData());
                break;
            case R.id.tvDialogSortSize:
                mySortDialog.dismiss();
                sortBySize(mDocumentsAdapter.getData());
                break;
            case R.id.tvDialogSortName:
                mySortDialog.dismiss();
                sortByName(mDocumentsAdapter.getData());
                break;

            case R.id.tvDialogMoreCopy:
                myMoreDialog.dismiss();
                // Stores the selected path in shared preferences rather than a field, so it stays
                // available for pasting in any folder until a paste succeeds. Showing ivCopy at
                // once saves a full reload.
                SpUtil.getInstance().sp.edit().putString("copy_file", mSelPath).apply();
                ToastUtils.showShort(R.string.have_copy);
                mDataBinding.ivCopy.setVisibility(View.VISIBLE);
                break;
            case R.id.tvDialogMoreDelete:
                myMoreDialog.dismiss();
                delete();
                break;
            case R.id.tvDialogMoreInfo:
                myMoreDialog.dismiss();
                // The info dialog is rebuilt for the current mSelPath before it is shown, so it
                // never displays an earlier selection.
                infoDialog();
                myInfoDialog.show();

                break;
            case R.id.tvDialogMoreRename:
                myMoreDialog.dismiss();
                myRenameDialog.show();
                break;

            case R.id.tvDialogRenameCancel:
                editRenameText.setText("");
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogRenameConfirm:
                String name = editRenameText.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(getText(R.string.please_input_video_name));
                } else {
                    // Renames within the same parent folder, then reloads the listing. Empty input
                    // keeps the dialog open with a prompt.
                    renameFile(mSelPath, name);
                    myRenameDialog.dismiss();
                    editRenameText.setText("");
                    getMoveData(mCurrentRootPath);
                }
                break;
        }
    }

    private void renameFile(String path, String newName) {
        // The original extension, when the old name has one, is appended to the typed name. For
        // example, "a.txt" renamed with "notes" becomes "notes.txt"; a folder or "a" becomes "notes".
        String extension = FileUtils.getFileExtension(path);
        if (!extension.isEmpty()) {
            newName = newName + "." + extension;
        }
        File oldFile = FileUtils.getFileByPath(path);
        // The method silently does nothing when the source is gone, the new name fails the isSpace
        // check, or the name is unchanged.
        if (oldFile == null || !oldFile.exists() || StringUtils.isSpace(newName) || newName.equals(oldFile.getName())) {
            return;
        }
        // The target sits in the same parent folder, and an entry already using the new name is
        // left untouched; in that case nothing is renamed.
        File newFile = new File(oldFile.getParent() + File.separator + newName);
        if (!newFile.exists()) {
            oldFile.renameTo(newFile);
        }
    }

    /**
     * The first listing shown is the external storage root.
     */
    @Override
    public void initData() {
        mCurrentRootPath = Environment.getExternalStorageDirectory().getPath();
        getMoveData(mCurrentRootPath);
    }

    /**
     * Wires the toolbar and list. The back icon goes through PhoneMemoryClickListener with code 0,
     * while home, paste and more come to onClickCallback. The rename, add and sort dialogs are
     * built once here; the more and info dialogs are rebuilt for each selection.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new PhoneMemoryClickListener(this, 0));
        mDataBinding.ivHome.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);
        mDataBinding.ivMore.setOnClickListener(this);

        mDataBinding.rvDocuments.setLayoutManager(new LinearLayoutManager(mContext));
        mDocumentsAdapter = new DocumentsAdapter();
        mDataBinding.rvDocuments.setAdapter(mDocumentsAdapter);
        // Only the row container and the details icon report child clicks, and onItemChildClick
        // tells them apart by view id.
        mDocumentsAdapter.addChildClickViewIds(R.id.llDocuments, R.id.ivDocumentsDetails);
        mDocumentsAdapter.setOnItemChildClickListener(this);
        renameDialog();
        addDialog();
        sortDialog();
    }

    @Override
    public void onBackPressed() {
        // At the storage root the key leaves the activity; anywhere else it moves up one level.
        if (mCurrentRootPath.equals(Environment.getExternalStorageDirectory().getPath())) {
            super.onBackPressed();
        } else {
            // getDirName returns the parent path ending in a separator, and the substring drops
            // that last character so that later comparisons with the root match. For example,
            // "/storage/emulated/0/Download" becomes "/storage/emulated/0/" and then
            // "/storage/emulated/0".
            mCurrentRootPath = FileUtils.getDirName(mCurrentRootPath);
            mCurrentRootPath = mCurrentRootPath.substring(0, mCurrentRootPath.length() - 1);
            getMoveData(mCurrentRootPath);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_phone_memory;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.ivDocumentsDetails) {
            mSelPath = mDocumentsAdapter.getItem(position).getPath();
            moreDialog();
            myMoreDialog.show();
        } else if (id == R.id.llDocuments) {
            String itemPath = mDocumentsAdapter.getItem(position).getPath();
            if (FileUtils.isDir(itemPath)) {
                mCurrentRootPath = itemPath;
                getMoveData(mCurrentRootPath);
            }
        }
    }

    /**
     * Shows a progress dialog, waits one second, then deletes mSelPath through RxUtil's background
     * callback. The accept callback reloads the current directory, closes the progress dialog and
     * shows the success toast.
     */
    private void delete() {
        showDialog(getString(R.string.delete_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileUtils.delete(mSelPath);
                        // Emitting a value is what triggers accept; without onNext the list would
                        // not reload and the progress dialog would stay up.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        getMoveData(mCurrentRootPath);
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.delete_suc));
                    }
                });
            }
        }, 1000);
    }

    /**
     * Builds the centred, full-width new-folder dialog and keeps its input field in editAddText,
     * which the confirm and cancel cases clear.
     */
    private void addDialog() {
        myAddDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add, null);
        myAddDialog.setContentView(dialogView);
        myAddDialog.setCancelable(true);
        Window window = myAddDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 1);
        window.setAttributes(p);

        TextView tvDialogAddCancel = dialogView.findViewById(R.id.tvDialogAddCancel);
        TextView tvDialogAddConfirm = dialogView.findViewById(R.id.tvDialogAddConfirm);
        editAddText = dialogView.findViewById(R.id.etDialogAddName);
        tvDialogAddCancel.setOnClickListener(this);
        tvDialogAddConfirm.setOnClickListener(this);
    }

    /**
     * The Dialog object is reused once created, but its content is inflated again on every call.
     * It sits at the bottom of the screen, full width, and its three options are handled by
     * onClickCallback.
     */
    private void sortDialog() {
        if (mySortDialog == null) {
            mySortDialog = new Dialog(mContext, R.style.DialogStyle);
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_sort, null);
        mySortDialog.setContentView(dialogView);
        Window window = mySortDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 1);
        p.y = 0;
        window.setAttributes(p);

        TextView tvDialogSortName = dialogView.findViewById(R.id.tvDialogSortName);
        TextView tvDialogSortTime = dialogView.findViewById(R.id.tvDialogSortTime);
        TextView tvDialogSortSize = dialogView.findViewById(R.id.tvDialogSortSize);

        tvDialogSortName.setOnClickListener(this);
        tvDialogSortTime.setOnClickListener(this);
        tvDialogSortSize.setOnClickListener(this);
    }

    /**
     * Builds the centred, full-width rename dialog once; its input is read when the user confirms.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(dialogView);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 1);
        window.setAttributes(p);

        TextView tvDialogRenameCancel = dialogView.findViewById(R.id.tvDialogRenameCancel);
        TextView tvDialogRenameConfirm = dialogView.findViewById(R.id.tvDialogRenameConfirm);
        editRenameText = dialogView.findViewById(R.id.etDialogRename);
        tvDialogRenameCancel.setOnClickListener(this);
        tvDialogRenameConfirm.setOnClickListener(this);
    }

    /**
     * Reuses the bottom sheet Dialog but inflates its content again for the current mSelPath,
     * filling in icon, name, modification date and formatted length. It must run after mSelPath is
     * set, so onItemChildClick calls it right after selecting the entry.
     */
    private void moreDialog() {
        if (myMoreDialog == null) {
            myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(dialogView);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 1);
        p.y = 0;
        window.setAttributes(p);

        ImageView ivDialogMoreIcon = dialogView.findViewById(R.id.ivDialogMoreIcon);
        TextView tvDialogMoreName = dialogView.findViewById(R.id.tvDialogMoreName);
        TextView tvDialogMoreDate = dialogView.findViewById(R.id.tvDialogMoreDate);
        TextView tvDialogMoreSize = dialogView.findViewById(R.id.tvDialogMoreSize);

        TextView tvDialogMoreCopy = dialogView.findViewById(R.id.tvDialogMoreCopy);
        TextView tvDialogMoreInfo = dialogView.findViewById(R.id.tvDialogMoreInfo);
        TextView tvDialogMoreRename = dialogView.findViewById(R.id.tvDialogMoreRename);
        TextView tvDialogMoreDelete = dialogView.findViewById(R.id.tvDialogMoreDelete);

        tvDialogMoreCopy.setOnClickListener(this);
        tvDialogMoreInfo.setOnClickListener(this);
        tvDialogMoreRename.setOnClickListener(this);
        tvDialogMoreDelete.setOnClickListener(this);

        getIcon(ivDialogMoreIcon);
        // getFileLastModified returns milliseconds, which suits millis2String directly; no seconds
        // conversion as in the list models.
        String dateTxt = TimeUtils.millis2String(FileUtils.getFileLastModified(mSelPath), "yyyy/MM/dd");
        tvDialogMoreName.setText(FileUtils.getFileName(mSelPath));
        tvDialogMoreDate.setText(dateTxt);
        File file = new File(mSelPath);
        long length = file.length();
        tvDialogMoreSize.setText(Formatter.formatFileSize(mContext, length));
    }

    /**
     * Builds the detailed info sheet for mSelPath: the same header as the more dialog plus name,
     * parent folder, size from FileUtils.getSize and modification time in the R.string.date_name
     * pattern.
     */
    private void infoDialog() {
        if (myInfoDialog == null) {
            myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(dialogView);

        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 1);
        p.y = 0;
        window.setAttributes(p);

        ImageView ivDialogInfoIcon = dialogView.findViewById(R.id.ivDialogInfoIcon);
        TextView tvDialogInfoName = dialogView.findViewById(R.id.tvDialogInfoName);
        TextView tvDialogInfoDate = dialogView.findViewById(R.id.tvDialogInfoDate);
        TextView tvDialogInfoSize = dialogView.findViewById(R.id.tvDialogInfoSize);

        TextView tvDialogInfoFileName = dialogView.findViewById(R.id.tvDialogInfoFileName);
        TextView tvDialogInfoLocation = dialogView.findViewById(R.id.tvDialogInfoLocation);
        TextView tvDialogInfoFileSize = dialogView.findViewById(R.id.tvDialogInfoFileSize);
        TextView tvDialogInfoImportDate = dialogView.findViewById(R.id.tvDialogInfoImportDate);

        getIcon(ivDialogInfoIcon);
        String dateTxt = TimeUtils.millis2String(FileUtils.getFileLastModified(mSelPath), "yyyy/MM/dd");
        tvDialogInfoName.setText(FileUtils.getFileName(mSelPath));
        tvDialogInfoDate.setText(dateTxt);
        File file = new File(mSelPath);
        long length = file.length();
        tvDialogInfoSize.setText(Formatter.formatFileSize(mContext, length));

        tvDialogInfoFileName.setText(FileUtils.getFileName(mSelPath));
        tvDialogInfoLocation.setText(FileUtils.getDirName(mSelPath));
        tvDialogInfoFileSize.setText(FileUtils.getSize(mSelPath));
        tvDialogInfoImportDate.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(mSelPath), getString(R.string.date_name)));
    }

    /**
     * Sorts by display name ignoring case, so "b.txt" follows "A.txt". The three sort methods
     * notify the adapter after sorting in place.
     */
    public void sortByName(List<MediaInfo> list) {
        sortType = 0;
        Collections.sort(list, new Comparator<MediaInfo>() {
            @Override
            public int compare(MediaInfo first, MediaInfo second) {
                return first.getName().compareToIgnoreCase(second.getName());
            }
        });
        mDocumentsAdapter.notifyDataSetChanged();
    }

    /**
     * Smallest first. Folders are compared by File.length, not by what they contain.
     */
    public void sortBySize(List<MediaInfo> list) {
        sortType = 2;
        Collections.sort(list, new Comparator<MediaInfo>() {
            @Override
            public int compare(MediaInfo first, MediaInfo second) {
                return Long.compare(first.getSize(), second.getSize());
            }
        });
        mDocumentsAdapter.notifyDataSetChanged();
    }

    /**
     * Oldest first, using the seconds stored in each MediaInfo; entries that share the same second
     * keep their listing order because Collections.sort is stable.
     */
    public void sortByDate(List<MediaInfo> list) {
        sortType = 1;
        Collections.sort(list, new Comparator<MediaInfo>() {
            @Override
            public int compare(MediaInfo first, MediaInfo second) {
                return Long.compare(first.getDateModified(), second.getDateModified());
            }
        });
        mDocumentsAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the icon for mSelPath in a fixed order: folder first, then image, video and audio by
     * MIME type, then case-sensitive suffix checks, with a generic icon for anything else. For
     * example, "report.pdf" gets the PDF icon, while "REPORT.PDF" gets the generic one.
     */
    private void getIcon(ImageView imageView) {
        if (FileUtils.isDir(mSelPath)) {
            imageView.setImageResource(R.drawable.awenjian);
        } else if (MimeUtils.isImgMimeType(mSelPath)) {
            imageView.setImageResource(R.drawable.atupian2);
        } else if (MimeUtils.isVideoMimeType(mSelPath)) {
            imageView.setImageResource(R.drawable.aship);
        } else if (MimeUtils.isAudioMimeType(mSelPath)) {
            imageView.setImageResource(R.drawable.ayinp);
        } else if (mSelPath.endsWith(".doc") || mSelPath.endsWith(".docx")) {
            imageView.setImageResource(R.drawable.adoc);
        } else if (mSelPath.endsWith(".xls") || mSelPath.endsWith(".xlsx")) {
            imageView.setImageResource(R.drawable.axcl);
        } else if (mSelPath.endsWith(".ppt") || mSelPath.endsWith(".pptx")) {
            imageView.setImageResource(R.drawable.appt);
        } else if (mSelPath.endsWith(".zip")) {
            imageView.setImageResource(R.drawable.ayasuobao);
        } else if (mSelPath.endsWith(".pdf")) {
            imageView.setImageResource(R.drawable.apdf);
        } else if (mSelPath.endsWith(".txt")) {
            imageView.setImageResource(R.drawable.atxt);
        } else {
            imageView.setImageResource(R.drawable.aweizhwenj);
        }
    }
}
