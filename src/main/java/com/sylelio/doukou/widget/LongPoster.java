/*
 * Renders a tall poster bitmap off-screen and saves it as a JPEG in the app's external cache
 * directory. createPoster asks for storage permissions, then builds a LongPoster without adding it
 * to any view hierarchy. That poster fills its header texts from a LongPosterBean and stored user
 * data and queues downloads of the avatar and photo URLs. Once every download finishes,
 * measureHeight lays out the three inflated sections. drawPoster then paints header, avatar,
 * photos, footer and QR code onto one canvas, reports the file path or failure to the Listener,
 * recycles the bitmaps and deletes the downloaded files. Index 0 of imageUrlList is the avatar
 * exactly when isContainAvatar is true.
 */
package com.sylelio.doukou.widget;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sylelio.doukou.DoukouApplication;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.InitialActivity;
import com.sylelio.doukou.mvp.model.LongPosterBean;
import com.sylelio.doukou.util.BitmapUtil;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.QRCodeUtil;
import com.sylelio.doukou.util.SharedPreUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LongPoster extends LinearLayout {

    private String TAG = getClass().getName();

    /**
     * Inflated without attaching, so it is never part of this view's hierarchy. Its three sections
     * are measured, laid out and snapshotted by hand.
     */
    private View rootView;
    private LinearLayout topViewLl, contentLl;
    private FrameLayout bottomViewFl;
    private TextView appNameTv, nameTv, courseNameTv, courseDetailTv,codeContentTv;

    private Context context;
    private Listener listener;

    /**
     * Maps each download URL to its local file path and is filled as downloads complete. Its size
     * reaching imageUrlList's size signals that every image is ready.
     */
    private LinkedHashMap<String, String> localImagePathMap;

    /**
     * Holds the avatar URL first when isContainAvatar is true, then every photo URL, all passed
     * through StringUtil.handleImageUrl.
     */
    private List<String> imageUrlList;

    /**
     * Maps an index in imageUrlList to that photo's scaled height. getAllImageHeight writes it and
     * drawPoster reads it to stack the photos.
     */
    private Map<Integer,Integer> imgHeightMap;

    private Bitmap qrcodeBit;

    /**
     * Bitmaps recycled at the end of drawPoster, including the QR code and the scaled photos
     * decoded while measuring.
     */
    private List<Bitmap> tempList;

    /**
     * All values are in pixels. The poster is as wide as the screen, photos keep leftRightMargin
     * (15dp) on each side, and measureHeight sets the three heights.
     */
    private int longPictureWidth,
            leftRightMargin,
            topHeight = 0,
            contentHeight = 0,
            bottomHeight = 0;

    private boolean isContainAvatar = false;


    public LongPoster(Context context) {
        super(context);
        init(context);
    }

    public LongPoster(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LongPoster(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onSuccess(String savePath);

        void onFail();
    }

    public void removeListener() {
        listener = null;
    }

    /**
     * 生成海报
     *
     * @param activity              发起生成的页面
     * @param shareCallBackListener 生成结果回调
     * @param bean                  海报的布局数据model
     */
    public static void createPoster(InitialActivity activity, LongPosterBean bean, Listener shareCallBackListener) {
        // RxPermissions emits a single true only when both storage permissions are granted.
        new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(isSuccess -> {
            if (isSuccess) {
                activity.showInfoProgressDialog(activity,"海报生成中...");

                // Each poster gets a fresh view. The listener is set before setCurData because,
                // with no images to fetch, setCurData draws and reports synchronously.
                LongPoster shareView = new LongPoster(activity);
                shareView.setListener(shareCallBackListener);
                shareView.setCurData(bean);
            } else {
                ToastUtil.showShort(activity,"请获取存储权限");
                shareCallBackListener.onFail();
            }
        });
    }

    private void init(Context context) {
        this.context = context;

        tempList = new ArrayList<>();

        longPictureWidth = DoukouApplication.screenWidth;
        leftRightMargin = DimensionUtil.dp2pxInt(15);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_draw_canvas, this, false);
        initView();
    }

    private void initView() {
        topViewLl = rootView.findViewById(R.id.ll_top_view);
        contentLl = rootView.findViewById(R.id.ll_content);
        bottomViewFl = rootView.findViewById(R.id.fl_bottom_view);

        appNameTv = rootView.findViewById(R.id.app_name_tv);
        nameTv = rootView.findViewById(R.id.tv_name);
        courseNameTv = rootView.findViewById(R.id.tv_course_name);
        courseDetailTv = rootView.findViewById(R.id.tv_course_detail_name);
        codeContentTv = rootView.findViewById(R.id.qr_code_content_tv);

        imageUrlList = new ArrayList<>();
        localImagePathMap = new LinkedHashMap<>();

        imgHeightMap = new HashMap<>();
    }

    public void setCurData(LongPosterBean bean) {
        // 清空所有数据
        imageUrlList.clear();
        localImagePathMap.clear();

        // 头像
        String userIcon = SharedPreUtil.getString("userIcon", "");
        // A stored avatar URL always lands at index 0, which drawPoster and getAllImageHeight rely
        // on to tell it apart from the photos.
        if (!TextUtils.isEmpty(userIcon)) {
            imageUrlList.add(StringUtil.handleImageUrl(userIcon));
            isContainAvatar = true;
        }

        // 展示的照片
        if (bean.getPhotoList() != null) {
            for (String url : bean.getPhotoList()) {
                imageUrlList.add(StringUtil.handleImageUrl(url));
            }
        }

        appNameTv.setText(R.string.app_name);

        nameTv.setText(SharedPreUtil.getString("userNickName", ""));

        String courseNameContent = "我在" + getResources().getString(R.string.app_name) + "学" + bean.getCourseName();
        SpannableString spannableString = new SpannableString(courseNameContent);
        // The span covers the last getCourseName().length() characters, which is exactly the
        // course name appended at the end, so only that part turns dark grey.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), courseNameContent.length()-bean.getCourseName().length(), courseNameContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        courseNameTv.setText(spannableString);

        courseDetailTv.setText(bean.getDetailName());

        codeContentTv.setText("扫描二维码\n查看"+bean.getCourseName());

        if (!TextUtils.isEmpty(bean.getQrCodeUrl())) {
            int dp2px = (int) DimensionUtil.dp2px(120);
            // The QR bitmap is 120dp square and is queued in tempList so it is recycled after
            // drawing.
            qrcodeBit = QRCodeUtil.createQRCodeBitmap(bean.getQrCodeUrl(), dp2px, dp2px);
            tempList.add(qrcodeBit);
        }

        // 下载所有图片
        downloadAllPic();
    }

    private void downloadAllPic() {
        // With nothing to download, the poster is measured and drawn at once on the calling
        // thread.
        if (imageUrlList.isEmpty()) {
            measureHeight();
            drawPoster();
            return;
        }
        // The one-element array lets the anonymous listener flip the flag. Once it is set, failure
        // has already been reported, so files that complete later are deleted and ignored.
        final boolean[] isFailed = {false};

        FileDownloader.setup(context);
        final FileDownloadListener queueTarget = new FileDownloadListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                if (isFailed[0]) {
                    new File(task.getTargetFilePath()).delete();
                    return;
                }
                // Keyed by the task's URL, which is the same string queued from imageUrlList, so
                // drawPoster can look up each path by list entry.
                localImagePathMap.put(task.getUrl(), task.getTargetFilePath());

                // The completion that fills the last slot runs measuring and drawing inside this
                // callback.
                if (localImagePathMap.size() == imageUrlList.size()){
                    measureHeight();
                    drawPoster();
                }
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (isFailed[0]) {
                    return;
                }
                // Only the first error acts. It deletes the files already downloaded, clears the
                // map and reports failure once.
                isFailed[0] = true;
                for (String path : localImagePathMap.values()) {
                    new File(path).delete();
                }
                localImagePathMap.clear();
                if (listener != null) {
                    listener.onFail();
                }
                e.printStackTrace();
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        for (String url : imageUrlList) {
            // Each URL becomes a queued task saving under BitmapUtil.getImgFilePath(), with
            // progress callbacks turned off. Calling start with true runs the queue serially, one
            // download after another.
            FileDownloader.getImpl().create(url).setCallbackProgressTimes(0).setListener(queueTarget).setPath(BitmapUtil.getImgFilePath()).asInQueueTask().enqueue();
        }
        FileDownloader.getImpl().start(queueTarget, true);
    }

    private void measureHeight() {
        layoutView(topViewLl);
        layoutView(contentLl);
        layoutView(bottomViewFl);

        topHeight = topViewLl.getMeasuredHeight();
        // contentHeight adds the total height of the scaled photos and their gaps to the content
        // section's own height.
        contentHeight = contentLl.getMeasuredHeight()+getAllImageHeight();
        bottomHeight = bottomViewFl.getMeasuredHeight();
    }

    private void drawPoster() {
        int realHeight = topHeight + contentHeight + bottomHeight;

        // RGB_565 has no alpha channel and uses 2 bytes per pixel, so a 1080 by 5000 poster takes
        // about 10.8MB. The white fill supplies the background.
        Bitmap bitmap = Bitmap.createBitmap(longPictureWidth, realHeight, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        //填充背景色
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);

        //绘制顶部view
        Bitmap topViewBit = BitmapUtil.getLayoutBitmap(topViewLl, longPictureWidth, topHeight);
        canvas.drawBitmap(topViewBit, 0, 0, paint);

        Bitmap headBit;
        if (isContainAvatar) { // 头像
            int dp2px = (int) DimensionUtil.dp2px(77);
            // Index 0 is the avatar. Its file is decoded, resized to 77dp square, passed through
            // getOvalBitmap with 38dp and drawn at (20dp, 70dp).
            Bitmap head = BitmapFactory.decodeFile(localImagePathMap.get(imageUrlList.get(0)));
            Bitmap resizeImage = BitmapUtil.resizeImage(head, dp2px, dp2px);
            headBit = resizeImage;
        } else { // 默认头像
            headBit = BitmapUtil.drawableToBitmap(context.getDrawable(R.drawable.placeholder));
        }

        //绘制头像
        if (headBit != null) {

            headBit = BitmapUtil.getOvalBitmap(headBit, (int) DimensionUtil.dp2px(38));

            canvas.drawBitmap(headBit, DimensionUtil.dp2px(20), DimensionUtil.dp2px(70), paint);
        }

        //绘制中间展示内容
        if (isContainAvatar && imageUrlList.size() > 1) {
            // Photos start 20dp below the header, and each later one moves down by the previous
            // photo's height from imgHeightMap plus 10dp. With heights 300 and 200 and 10dp equal
            // to 30px, the second photo's top is topHeight + 60 + 300 + 30.
            int fitBitmapTopY = (int) (topHeight + DimensionUtil.dp2px(20));
            for (int i = 1; i < imageUrlList.size(); i++) {
                String s = localImagePathMap.get(imageUrlList.get(i));
                // Each photo is decoded again and scaled to the inner width, for example 1080 - 2
                // × 45 = 990px at density 3. The lookup at i-1 reads the previous list entry's
                // height.
                Bitmap temp = BitmapUtil.fitBitmap(BitmapFactory.decodeFile(s), (longPictureWidth - (leftRightMargin * 2)));
                if (i > 1) {
                    fitBitmapTopY += imgHeightMap.get(i-1) + DimensionUtil.dp2px(10);
                }
                canvas.drawBitmap(temp, leftRightMargin, fitBitmapTopY, paint);
                tempList.add(temp);
            }
        } else if (!isContainAvatar && !imageUrlList.isEmpty()){
            // Without an avatar the photos start at index 0, so the offset applies from the second
            // entry on.
            int fitBitmapTopY = (int) (topHeight + DimensionUtil.dp2px(20));
            for (int i = 0; i < imageUrlList.size(); i++) {
                String s = localImagePathMap.get(imageUrlList.get(i));
                Bitmap temp = BitmapUtil.fitBitmap(BitmapFactory.decodeFile(s), (longPictureWidth - (leftRightMargin * 2)));
                if (i > 0) {
                    fitBitmapTopY += imgHeightMap.get(i-1) + DimensionUtil.dp2px(10);
                }
                canvas.drawBitmap(temp, leftRightMargin, fitBitmapTopY, paint);
                tempList.add(temp);
            }
        }

        //绘制底部的内容
        Bitmap bottomViewBit = BitmapUtil.getLayoutBitmap(bottomViewFl, longPictureWidth, bottomHeight);
        // The footer starts right below header plus content. The QR code is then drawn 150dp from
        // the right edge and 15dp into the footer.
        canvas.drawBitmap(bottomViewBit, 0, topHeight + contentHeight, paint);

        //绘制二维码view
        if (qrcodeBit != null)
            canvas.drawBitmap(qrcodeBit, longPictureWidth - DimensionUtil.dp2px(150), topHeight + contentHeight + DimensionUtil.dp2px(15), paint);

        //保存
        boolean isSuccess;
        // The file name is the current time in milliseconds with no extension. The path given to
        // onSuccess is the cache directory plus that name.
        String saveImageFileName = String.valueOf(System.currentTimeMillis());
        isSuccess = BitmapUtil.saveImage(bitmap, context.getExternalCacheDir() + File.separator, saveImageFileName, Bitmap.CompressFormat.JPEG, 80);

        if (listener != null) {
            if (isSuccess) {
                listener.onSuccess(context.getExternalCacheDir() + File.separator + saveImageFileName);
            } else {
                listener.onFail();
            }
        }

        //回收
        tempList.add(topViewBit);
        tempList.add(headBit);
        tempList.add(bottomViewBit);
        tempList.add(bitmap);

        // Every collected bitmap is recycled after the listener has been told, skipping nulls and
        // bitmaps already recycled. The listener receives only a path.
        for (Bitmap tempFile : tempList) {
            if (tempFile != null && !tempFile.isRecycled()) {
                tempFile.recycle();
            }
        }
        tempList.clear();

        //删除图片文件
        for (int i = 0; i < imageUrlList.size(); i++) {
            // Downloaded images are deleted once drawn. On this path every list entry has a local
            // path.
            String key = imageUrlList.get(i);
            String tempFile = localImagePathMap.get(key);
            File file = new File(tempFile);
            if (file.exists())
                file.delete();
        }
    }

    /**
     * Sums the heights of the photos scaled to the inner width, skipping the avatar at index 0
     * when present, and adds a 10dp gap between neighbours. one counts the entries that add no
     * gap. With an avatar and three photos, 4 - 2 leaves 2 gaps. With three photos and no avatar,
     * 3 - 1 also leaves 2.
     */
    private int getAllImageHeight() {
        imgHeightMap.clear();
        int imgHeight = 0;
        int one;
        int index = 1;
        if (isContainAvatar){
            one = 2;
        }else {
            one = 1;
            index = 0;
        }

        for (int i = index; i < imageUrlList.size(); i++) {
            String s = localImagePathMap.get(imageUrlList.get(i));
            Bitmap temp = BitmapUtil.fitBitmap(BitmapFactory.decodeFile(s), (longPictureWidth - (leftRightMargin * 2)));
            imgHeight += temp.getHeight();
            // Stored by list index so drawPoster can look up the previous photo's height.
            imgHeightMap.put(i, temp.getHeight());
            tempList.add(temp);
        }

        // Math.max keeps the gap count at zero for a lone avatar or an empty list. The compound
        // assignment truncates the fractional total to an int.
        imgHeight += DimensionUtil.dp2px(10) * Math.max(0, imageUrlList.size() - one);
        return imgHeight;
    }

    /**
     * Measures a section at exactly the screen width with a very large AT_MOST height, so it takes
     * its natural content height. It is then laid out at that size so it can be drawn into a
     * bitmap.
     */
    private void layoutView(View v) {
        v.layout(0, 0, DoukouApplication.screenWidth, DoukouApplication.screenHeight);
        v.measure(
                View.MeasureSpec.makeMeasureSpec(DoukouApplication.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST)
        );
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
