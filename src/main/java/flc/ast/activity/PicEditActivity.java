/*
 * Opens one image file as a bitmap and lets the user crop, draw on, add text to or colour-tune it,
 * then saves the result to the device's DCIM folder. The caller sets the static sImgPath before
 * starting the screen, and initData decodes it into mRetBitmap, the single working copy that every
 * tool reads through getMainBit and replaces through changeMainBitmap. Each tool button maps to a
 * FuncBean whose func id picks a fragment shown in one container, while the public mode field
 * decides which fragment the apply and back buttons address. Saving compresses mRetBitmap on a
 * background thread and closes the screen only when the write succeeded.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.stark.imgedit.EditType;
import com.stark.imgedit.model.FuncBean;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.tiexiu.susheng.R;

import flc.ast.BaseAc;
import flc.ast.BaseEditFragment;
import flc.ast.databinding.ActivityPicEditBinding;
import flc.ast.fragment.AddTextFragment;
import flc.ast.fragment.ColorTuneFragment;
import flc.ast.fragment.CropFragment;
import flc.ast.fragment.PaintFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;

import stark.common.basic.utils.RxUtil;

/**
 * The views are public so the tool fragments can reach the zoom, crop, sticker and paint panels,
 * and they are assigned in initView.
 */
public class PicEditActivity extends BaseAc<ActivityPicEditBinding> {

    private AddTextFragment mAddTextFragment;
    private ColorTuneFragment mColorTuneFragment;
    private CropFragment mCropFragment;

    /**
     * Static path read once by initData; it is reset to null only after a successful save, so
     * after a failed save or a back press it still holds the last path.
     */
    public static String sImgPath;
    private EditType mEditType = EditType.MAIN;

    public static final int MODE_NONE = 0;
    public static final int MODE_CROP = 3;
    public static final int MODE_TEXT = 5;
    public static final int MODE_PAINT = 6;
    public static final int MODE_COLOR_TUNE = 8;

    /**
     * Matches the func ids in getFuncData; while it stays MODE_NONE the apply button does nothing
     * and back closes the activity.
     */
    public int mode = MODE_NONE;

    private Bitmap mRetBitmap;//This is the Bitmap that we are currently editing. It is also the final result Bitmap.

    public ImageViewTouch mImgView;
    public CropImageView mCropView;
    public TextStickerView mTextStickerView;
    public CustomPaintView mPaintView;

    private List<FuncBean> mFuncItems;
    private PaintFragment mPaintFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_edit;
    }

    @Override
    public void initData() {
        // A blank or whitespace-only path gives a null bitmap and nothing is decoded; decodeFile
        // can also return null for an unreadable file, so later code may see a null main bitmap.
        mRetBitmap = StringUtils.isSpace(sImgPath) ? null : BitmapFactory.decodeFile(sImgPath);
        mFuncItems = getFuncData();
        mDataBinding.imageViewTouch.setImageBitmap(mRetBitmap);
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }

    @Override
    public void onClickCallback(View v) {
        // The four tool buttons index mFuncItems by position, so the order in getFuncData must
        // stay crop, draw, text, adjust; for example ivPicDraw takes index 1, whose func 6 opens
        // the paint fragment.
        switch (v.getId()) {
            case R.id.ivCancel:
                onBackPressed();
                break;
            case R.id.tvPicEditSave:
                saveImg();
                break;
            case R.id.ivApply:
                clickApply();
                break;
            case R.id.ivPicCut:
                showFragmentByFunc(mFuncItems.get(0));
                break;
            case R.id.ivPicDraw:
                showFragmentByFunc(mFuncItems.get(1));
                break;
            case R.id.ivPicText:
                showFragmentByFunc(mFuncItems.get(2));
                break;
            case R.id.ivPicAdjust:
                showFragmentByFunc(mFuncItems.get(3));
                break;
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivPicEditBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.tvPicEditSave.setOnClickListener(this);
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivApply.setOnClickListener(this);
        mDataBinding.ivPicCut.setOnClickListener(this);
        mDataBinding.ivPicDraw.setOnClickListener(this);
        mDataBinding.ivPicText.setOnClickListener(this);
        mDataBinding.ivPicAdjust.setOnClickListener(this);
        mImgView = mDataBinding.imageViewTouch;
        mCropView = mDataBinding.cropPanel;
        mTextStickerView = mDataBinding.textStickerPanel;
        mPaintView = mDataBinding.customPaintView;
    }


    /**
     * Forwards apply to the fragment for the current mode, which must already have been created by
     * its show method or the call would hit a null field.
     */
    private void clickApply() {
        switch (mode) {
            case MODE_CROP:
                mCropFragment.applyCropImage();
                break;
            case MODE_TEXT:
                mAddTextFragment.applyTextImage();
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.applyColorTune();
                break;
            case MODE_PAINT:
                mPaintFragment.applyPaintImage();
                break;
        }
    }

    /**
     * Swaps the tool bar for the fragment container and edit bar and shows the tool's name as the
     * title.
     */
    private void showEdit(String title) {
        mDataBinding.tvPicEditTitle.setText(title);
        mDataBinding.llFunc.setVisibility(View.GONE);
        mDataBinding.flFragmentContainer.setVisibility(View.VISIBLE);
        mDataBinding.rlEditBar.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the container's space in the layout while the function bar
     * returns.
     */
    public void showFunc() {
        mDataBinding.llFunc.setVisibility(View.VISIBLE);
        mDataBinding.flFragmentContainer.setVisibility(View.INVISIBLE);
        mDataBinding.rlEditBar.setVisibility(View.GONE);
    }

    /**
     * replace puts the given fragment in place of any tool fragment already in the container, so
     * only one tool is attached at a time.
     */
    private void showFragment(BaseEditFragment newFrag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.flFragmentContainer, newFrag);
        ft.commit();
    }

    /**
     * The fragment is created once and reused; onShow is called only on later openings, since a
     * new instance sets itself up when first attached.
     */
    private void showCropFragment() {
        if (mCropFragment == null) {
            mCropFragment = CropFragment.newInstance();
        } else {
            mCropFragment.onShow();
        }
        showFragment(mCropFragment);
    }

    private void showAddTextFragment() {
        if (mAddTextFragment == null) {
            mAddTextFragment = AddTextFragment.newInstance();
        } else {
            mAddTextFragment.onShow();
        }
        showFragment(mAddTextFragment);
    }

    /**
     * A null bitmap is ignored and passing the current bitmap again changes nothing; otherwise the
     * new bitmap becomes the working copy and the view is refit to the screen.
     */
    public void changeMainBitmap(Bitmap newBit, boolean isRecycleOld) {
        if (newBit == null) {
            return;
        }
        if (mRetBitmap != newBit) {
            mRetBitmap = newBit;
            mImgView.setImageBitmap(mRetBitmap);
            mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    public Bitmap getMainBit() {
        return mRetBitmap;
    }

    @Override
    public void onBackPressed() {
        // While a tool is open, back leaves that tool through its backToMain instead of closing
        // the editor.
        switch (mode){
            case MODE_CROP:
                mCropFragment.backToMain();
                break;
            case MODE_TEXT:
                mAddTextFragment.backToMain();
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.backToMain();
                break;
            case MODE_PAINT:
                mPaintFragment.backToMain();
                break;
            default:
                super.onBackPressed();
        }
    }

    /**
     * Shows the progress dialog, waits one second, then writes the bitmap off the main thread and
     * reports the outcome in accept on the result callback.
     */
    private void saveImg() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        boolean saved = false;
                        Bitmap bitmap = mRetBitmap;
                        // Always PNG, so the suffix is format.name(); a file saved at
                        // 1700000000000 ms would be named 1700000000000_100.PNG.
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                        String dirName;
                        if (TextUtils.isEmpty("")) {
                            dirName = Utils.getApp().getPackageName();
                        } else {
                            dirName = "";
                        }
                        String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
                        String fileName = System.currentTimeMillis() + "_100." + suffix;
                        // Below API 29 the file is written directly under the public DCIM folder,
                        // which needs WRITE_EXTERNAL_STORAGE. Without that permission nothing is
                        // written, a log line is left and the save fails.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Log.e("ImageUtils", "save to album need storage permission");
                            } else {
                                File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                File file = new File(dcimDir, dirName + "/" + fileName);
                                if (ImageUtils.save(bitmap, file, format, 100, false)) {
                                    saved = true;
                                    if (file.exists()) {
                                        // let the media scanner pick up the new file
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        intent.setData(Uri.parse("file://" + file.getAbsolutePath()));
                                        Utils.getApp().sendBroadcast(intent);
                                    }
                                }
                            }
                        } else {
                            // From API 29 the image goes through MediaStore into DCIM under the
                            // same folder name, so no storage permission is checked on this path.
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                            // Uses the external images collection when external storage is
                            // mounted, otherwise the internal one.
                            Uri contentUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dirName);
                            // IS_PENDING 1 hides the row from other apps until the bytes are
                            // written; it is set back to 0 after compress.
                            values.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(1));
                            Uri uri = Utils.getApp().getContentResolver().insert(contentUri, values);
                            if (uri != null) {
                                OutputStream stream = null;
                                try {
                                    stream = Utils.getApp().getContentResolver().openOutputStream(uri);
                                    bitmap.compress(format, 100, stream);
                                    values.clear();
                                    values.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(0));
                                    Utils.getApp().getContentResolver().update(uri, values, null, null);
                                    UriUtils.uri2File(uri);
                                    saved = true;
                                } catch (Exception e) {
                                    // Any failure while writing removes the half-made MediaStore
                                    // row, so no empty entry is left in the gallery.
                                    Utils.getApp().getContentResolver().delete(uri, null, null);
                                    e.printStackTrace();
                                } finally {
                                    if (stream != null) {
                                        try {
                                            stream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        // Reached after every branch above; saved is false after a missing
                        // permission, a null insert result or a failed write.
                        emitter.onNext(saved);
                    }

                    @Override
                    public void accept(Boolean saved) {
                        dismissDialog();
                        if (!saved) {
                            // The editor stays open with the edits, so the user can try again.
                            ToastUtils.showShort(getString(R.string.save_fail));
                            return;
                        }
                        ToastUtils.showShort(getString(R.string.save_success));
                        // Waits one second so the success toast is visible, then clears the static
                        // path and closes the editor.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sImgPath = null;
                                finish();
                            }
                        }, 1000);
                    }
                });
            }
        }, 1000);
    }

    private void showColorTuneFragment() {
        if (mColorTuneFragment == null) {
            mColorTuneFragment = ColorTuneFragment.newInstance();
        } else {
            mColorTuneFragment.onShow();
        }
        showFragment(mColorTuneFragment);
    }

    private void showPaintFragment() {
        if (mPaintFragment == null) {
            mPaintFragment = PaintFragment.newInstance();
        } else {
            mPaintFragment.onShow();
        }
        showFragment(mPaintFragment);
    }

    /**
     * A null entry is ignored; the func id chooses the fragment, and an id outside 3, 5, 6 and 8
     * changes the title and bars but shows no fragment.
     */
    private void showFragmentByFunc(FuncBean funcBean) {
        if (funcBean == null) {
            return;
        }
        showEdit(funcBean.getName());
        switch (funcBean.getFunc()) {
            case 3:
                showCropFragment();
                break;
            case 5:
                showAddTextFragment();
                break;
            case 6:
                showPaintFragment();
                break;
            case 8:
                showColorTuneFragment();
                break;
        }
    }

    /**
     * Builds the list once and returns the cached list on later calls; each func id equals the
     * MODE constant of the tool it opens.
     */
    private List<FuncBean> getFuncData() {
        if (mFuncItems != null) {
            return mFuncItems;
        }
        mFuncItems = new ArrayList<>();
        mFuncItems.add(new FuncBean(3, getString(R.string.pic_crop), R.drawable.acaijian));
        mFuncItems.add(new FuncBean(6, getString(R.string.pic_draw), R.drawable.ahuabi));
        mFuncItems.add(new FuncBean(5, getString(R.string.pic_text), R.drawable.awenzi));
        mFuncItems.add(new FuncBean(8, getString(R.string.pic_adjust), R.drawable.atiaojie));
        return mFuncItems;
    }
}
