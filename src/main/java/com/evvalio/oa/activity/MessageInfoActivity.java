/*
 * Shows one notice passed in the launching Intent: title, time, author, read count, its HTML body
 * in a WebView whose images react to taps, and a list of attachments. On creation the injected
 * presenter is attached and, for an unread notice, asked to mark it read. Tapping an attachment
 * either opens another screen or downloads it: download checks storage permission, downFile
 * fetches with OkHttp on a worker thread, and saveFile writes the file. Results reach the main
 * thread through the Handler as message 1 (failure) or 2 (saved). The fields fileUrl and file_name
 * carry the chosen attachment between these steps and the permission callbacks.
 */
package com.evvalio.oa.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.adapter.MsgAttachmentListAdapter;
import com.evvalio.oa.base.BaseActivity;
import com.evvalio.oa.base.PageState;
import com.evvalio.oa.dialog.PermissionDialog;
import com.evvalio.oa.model.HomeIndexResult;
import com.evvalio.oa.presenter.MessageInfoPresenter;
import com.evvalio.oa.pview.MessageInfoView;
import com.evvalio.oa.utils.FileUtils;
import com.evvalio.oa.utils.MyLog;
import com.evvalio.oa.utils.ToastUtil;
import com.evvalio.oa.utils.UIUtils;
import com.evvalio.oa.widget.ImageJavascriptInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MessageInfoActivity extends BaseActivity implements MessageInfoView {
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_item_message_notice_time)
    TextView tv_item_message_notice_time;
    @BindView(R.id.tv_item_message_notice_title)
    TextView tv_item_message_notice_title;
    @BindView(R.id.tv_item_message_notice_content)
    WebView wv;
    @BindView(R.id.tv_item_message_notice_athor)
    TextView tv_item_message_notice_athor;
    @BindView(R.id.tv_item_message_notice_account)
    TextView tv_item_message_notice_account;
    @BindView(R.id.ll_attachment)
    LinearLayout ll_attachment;
    @BindView(R.id.tv_attachment)
    TextView tv_attachment;
    @BindView(R.id.rcv_attachment)
    RecyclerView rcv_attachment;

    /**
     * Notice id copied from dataBean in onCreate and sent to the presenter when marking the notice
     * read.
     */
    private int id;
    /**
     * Notice taken from the Intent extra "listBean"; onCreate dereferences it at once, so the
     * extra must be present.
     */
    private HomeIndexResult.ListBean dataBean;
    @Inject
    MessageInfoPresenter messageInfoPresenter;
    private MsgAttachmentListAdapter msgAttachmentListAdapter;
    /**
     * fileUrl holds the address of the attachment last chosen for download; the permission and
     * activity-result callbacks read it to retry.
     */
    private String fileName,fileUrl;

    /**
     * Request code matched in onRequestPermissionsResult; the request asks for both read and write
     * storage.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 1750;
    private static final String[] BASIC_PERMISSIONS = {Manifest.permission
            .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Name under which ImageJavascriptInterface is exposed to the page; the script from
     * setWebImageClick calls window.<method>.openImage, so both must use this same value.
     */
    private String  method = "jsCallJavaObj";
    public List<String> images = new ArrayList<>();
    /**
     * cachePath is the absolute path of the last saved file, set by saveFile before it posts
     * message 2; file_name is the name the current download is saved under.
     */
    private String cachePath = null, file_name = null;
    /**
     * Request code that onActivityResult answers by retrying the download when the result is OK.
     */
    private static final int GET_INTERNAL_STORAGE_SETTINGS = 17;

    /**
     * Built on the main thread along with the Activity, so handleMessage runs there; the OkHttp
     * callbacks use it to reach the UI from their worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //下载失败
                    ToastUtil.Show(MessageInfoActivity.this, "文件下载失败，请重试！", ToastUtil.Type.ERROR).show();
                    // A failed download closes the whole detail screen after the toast.
                    finish();
                    break;
                case 2:
                    hideProgressDialog();
                    // Reads cachePath, which saveFile assigned before sending this message.
                    showMessage("文件保存到" + cachePath);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);

        //注入view
        ButterKnife.bind(this);
        // The component must exist before inject fills messageInfoPresenter, and injection must
        // come before attachView uses it.
        BaseApplication.getInstance().createActivityComponent(this);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        //关联presenter
        messageInfoPresenter.attachView(this);

        //初始化
        tv_page_name.setText("通知公告详情");
        dataBean = (HomeIndexResult.ListBean) getIntent().getSerializableExtra("listBean");
        id = dataBean.getId();
        // Must precede setDataBean, which hands the attachment list to the adapter created here.
        initRecyclerView();
        if (dataBean.getUnread() == 1) {//未读
            //更新为已读
            messageInfoPresenter.readNotice(id);
        }
        setDataBean();
    }

    public void initWebView() {
        WebSettings setting = wv.getSettings();
        setting.setJavaScriptEnabled(true);
        // With no base URL, relative links and image paths in the notice HTML have no origin to
        // resolve against.
        wv.loadDataWithBaseURL(null, dataBean.getContent(), "text/html", "utf-8", null);
        wv.setHorizontalScrollBarEnabled(false);
        wv.setVerticalScrollBarEnabled(false);
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Opens links inside this same WebView rather than leaving the app; setDataBean
                // later sets another client, which replaces this one.
                view.loadUrl(url);
                return true;
            }
        });
    }

    //从HTML中解析图片URL
    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> imgSrcList = new ArrayList<String>();
        // Group 1 captures the optional quote and group 2 the src value, ending at an image
        // extension or a word boundary; matching ignores case.
        Pattern p = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        String quote = null;
        String src = null;
        while (m.find()) {
            quote = m.group(1);
            // Unquoted values can run on into later attributes, so only the part before the first
            // whitespace is kept. Example: <img src=a.png alt=x> gives group 2 "a.png alt=x" and
            // src "a.png"; with src="a.png" the closing quote stops the match and group 2 is used
            // as is.
            src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0] : m.group(2);
            imgSrcList.add(src);
        }
        // Returns null, not an empty list, when the HTML has no matching img tag.
        if (imgSrcList.size() == 0)
            return null;
        return imgSrcList;
    }

    //点击图片放大浏览
    public static void setWebImageClick(WebView webView, String method) {
        // Gives each img its document index, so tapping the third image calls openImage(src, 2) on
        // the interface named by method. Must run after the page has loaded, or there are no img
        // elements to tag.
        webView.loadUrl("javascript:(function(){" +
                "var imgs=document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "imgs[i].pos = i;" + // 关键
                "imgs[i].onclick=function(){" +
                "window." + method + ".openImage(this.src,this.pos);" +
                "}" +
                "}" +
                "})()");
    }

    /**
     * @方法描述：附件列表
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_attachment.setLayoutManager(layoutManager);

        msgAttachmentListAdapter = new MsgAttachmentListAdapter(this);
        msgAttachmentListAdapter.setOnItemClickListener(new MsgAttachmentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Attachments viewable in the app go to WebViewActivity (images, audio, video) or
                // PreviewActivity (other kinds FileUtils accepts), each with its own extra keys;
                // anything else is downloaded.
                String name = dataBean.getFile().get(pos).getName();
                if(FileUtils.isFileAble(dataBean.getFile().get(pos).getName())){
                    if("img".equals(FileUtils.getFileType(name))||"audio".equals(FileUtils.getFileType(name))||"video".equals(FileUtils.getFileType(name))){
                        Bundle bundle = new Bundle();
                        bundle.putString("name", msgAttachmentListAdapter.dataBeanList.get(pos).getName());
                        bundle.putString("url", msgAttachmentListAdapter.dataBeanList.get(pos).getFile());
                        UIUtils.intentActivity(WebViewActivity.class, bundle);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("fileName", msgAttachmentListAdapter.dataBeanList.get(pos).getName());
                        bundle.putString("fileUrl", msgAttachmentListAdapter.dataBeanList.get(pos).getFile());
                        UIUtils.intentActivity(PreviewActivity.class, bundle);
                    }
                }else{
                    // Stored in fields because download and the later permission callbacks read
                    // them instead of taking arguments.
                    fileUrl = dataBean.getFile().get(pos).getFile();
                    file_name = dataBean.getFile().get(pos).getName();
                    // The download starts 700 ms after the tap, run on the main thread through the
                    // handler.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            download( );
                        }
                    }, 700);
                }
            }
        });
        rcv_attachment.setAdapter(msgAttachmentListAdapter);
    }

    private void  download( ){
        //检测读写权限
        if (ActivityCompat.checkSelfPermission(MessageInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {//没权限
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.setTitle(getResources().getString(R.string.permisson_title_file));
            permissionDialog.setContent(getResources().getString(R.string.permisson_content_save_file3));
            permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    ActivityCompat.requestPermissions(MessageInfoActivity.this,
                            BASIC_PERMISSIONS, BASIC_PERMISSION_REQUEST_CODE);
                }

                @Override
                public void OnCancelItemClick() {
                    // Cancel only shows a hint; nothing is downloaded.
                    ToastUtil.getInstance(MessageInfoActivity.this, "请检查读取存储权限是否开启！");
                }
            });
        } else {
            downFile(fileUrl);
        }
    }

    //链接网络下载文件
    private void downFile(String url) {
        MyLog.i("TAG", "下载地址：" + url);
        // A new client for each download; enqueue runs the request and its callbacks on OkHttp's
        // worker threads, not the main thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().get().url(url).build();
        Call call = client.newCall(request);
        // Captured now so a tap on another attachment before the response arrives does not change
        // the name this file is saved under.
        final String name = file_name;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //下载失败
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx status is treated like a network failure: message 1 is sent and
                    // nothing is written.
                    if (!response.isSuccessful()) {
                        //下载失败
                        handler.sendEmptyMessage(1);
                        return;
                    }
                    InputStream inputStream = response.body().byteStream();
                    saveFile(inputStream, name);
                } finally {
                    // Closes the response on every path, including when saveFile throws.
                    response.close();
                }
            }
        });
    }

    private void saveFile(InputStream is, String file_name) throws IOException {
        // App-specific external storage; mkdir creates only this last folder, relying on
        // getExternalFilesDir for the parent.
        File dir = new File(this.getExternalFilesDir(null).getPath() + "/jszOA");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File f = new File(dir + "/" + file_name);
        // Rejects names that resolve outside dir, such as "../x.pdf" or "a/../../x": the stream is
        // closed and an IOException is thrown, so neither handler message is sent.
        if (!f.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            is.close();
            throw new IOException("Invalid file name: " + file_name);
        }
        if (!f.exists()) {
            // An existing file of the same name is overwritten, since FileOutputStream truncates
            // it.
            f.createNewFile();
        }
        MyLog.i("来了 保存文件 地址：" + f.getAbsolutePath());
        FileOutputStream fos = new FileOutputStream(f);
        try {
            int  len = 0;
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            byte[] bytes = new byte[1024 * 4];
            while ((len = is.read(bytes)) != -1) {
                fos.write(bytes, 0, len);
            }

            fos.flush();
        } finally {
            // Both streams are closed even if reading or writing fails.
            is.close();
            fos.close();
        }
        // Set on the worker thread before message 2 is posted, so the main-thread handler sees the
        // new path.
        cachePath = f.getAbsolutePath();
        handler.sendEmptyMessage(2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 17 retries, and only when fileUrl is a non-empty
        // http or https address.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_INTERNAL_STORAGE_SETTINGS) {
                //此处登记授权结果
                if (!TextUtils.isEmpty(fileUrl) && fileUrl.startsWith("http")) {
                    downFile(fileUrl);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The retry does not look at grantResults: any answer to this request downloads fileUrl
        // when it is an http or https address.
        if (requestCode == BASIC_PERMISSION_REQUEST_CODE) { //基本权限是否授权
            if (!TextUtils.isEmpty(fileUrl) && fileUrl.startsWith("http")) {
                downFile(fileUrl);
            }
        }
    }

    @OnClick({R.id.ll_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
        }
    }

    /**
     * Does nothing when dataBean is null; otherwise fills the header, loads the HTML and sets up
     * attachments and image taps.
     */
    public void setDataBean() {
        if (dataBean != null) {
            setPageState(PageState.NORMAL);
            tv_item_message_notice_title.setText(dataBean.getTitle());
            tv_item_message_notice_time.setText(dataBean.getCreate_time());
            tv_item_message_notice_athor.setText("【" + dataBean.getCreator_name() + "】发布");
            tv_item_message_notice_account.setText(dataBean.getRead_count()+"人已读");
            initWebView();
            // The attachment block is shown only for a non-empty list, with the count in its
            // label, e.g. three files give 附件（3）.
            if (dataBean.getFile() != null && dataBean.getFile().size() > 0) {
                tv_attachment.setText("附件（" + dataBean.getFile().size() + "）");
                ll_attachment.setVisibility(View.VISIBLE);
                msgAttachmentListAdapter.updateListView(dataBean.getFile(),false);
            } else {
                ll_attachment.setVisibility(View.GONE);
            }

            // May be null when the body has no images; it is passed to the interface as is.
            images = returnImageUrlsFromHtml(dataBean.getContent());
            wv.addJavascriptInterface(new ImageJavascriptInterface(MessageInfoActivity.this, images), method);
            // Replaces the client set in initWebView; once the page finishes loading, the image
            // tap handlers are installed.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    setWebImageClick(view, method);
                }
            });
        }
    }
}
