package com.example.administrator.kcjsedu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.MyWebChromeClient;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.Map;

public class NewAppH5ViewActivity extends Activity {

	private WebView wv_consuilt;
	private String path;
	
	/**
	 * Single-URI upload callback filled by the openFileChooser overloads; it is null when no such
	 * upload is pending.
	 */
	private ValueCallback<Uri> uploadMessage;
	/**
	 * Multi-URI callback filled by onShowFileChooser; when both callbacks are set,
	 * onActivityResult serves this one first.
	 */
	private ValueCallback<Uri[]> uploadMessageAboveL;
	/**
	 * Request code that ties the picker result back to the pending upload in onActivityResult.
	 */
	private final static int FILE_CHOOSER_RESULT_CODE = 10000;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newapph5view);

		path = getIntent().getStringExtra("path");

		// When the path is empty the activity finishes without calling initview, so the WebView is
		// never configured or loaded.
		if(StrUtil.isEmpty(path)){
			 this.finish();
		}else {
			initview();
		}
	}


	private void initview() {
		wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
		wv_consuilt.getSettings().setJavaScriptEnabled(true);
		wv_consuilt.setScrollbarFadingEnabled(true);
		// 支持本地存储
		wv_consuilt.getSettings().setDomStorageEnabled(true);
		wv_consuilt.getSettings().setAppCacheMaxSize(8*1024*1024);  //设置缓冲大小，8M
		wv_consuilt.getSettings().setAppCachePath("/data/data/" + getPackageName() + "/cache");
		// 地理位置
		wv_consuilt.getSettings().setGeolocationEnabled(true);

		wv_consuilt.getSettings().setBuiltInZoomControls(false); //不启用内置缩放装置
		wv_consuilt.getSettings().setSupportZoom(false); //不启用支持缩放
		wv_consuilt.getSettings().setPluginState(WebSettings.PluginState.ON);// 设置是否可用plugin标签，在这里设置为可以，默认不可用
		wv_consuilt.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置支持JS支持window.open()
		wv_consuilt.getSettings().setAllowFileAccess(true);// 设置可以访问文件
		wv_consuilt.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
		wv_consuilt.getSettings().setLoadWithOverviewMode(true);  //适应屏幕，内容将自动缩放  
	    wv_consuilt.getSettings().setUseWideViewPort(true);  //将图片调整到合适的大小 
		
	    // This is the inner WebChromeClient subclass declared below, not
	    // android.webkit.WebChromeClient, so the file-chooser callbacks reach this activity.
	    wv_consuilt.setWebChromeClient(new WebChromeClient());
		wv_consuilt.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if(url.startsWith("kcsm://back")){
					NewAppH5ViewActivity.this.finish();
				}else if(url.startsWith("kcsm://toDormitoryDisciplineDetail?disciplineId")){
					String id = url.substring(url.indexOf("=")+1); // 截取后面id
					Intent intent2 = new Intent(NewAppH5ViewActivity.this.getApplicationContext(),
				 			 RoonDisciplineDetailActivity.class);
					intent2.putExtra("disciplineinfoId", id);
					intent2.putExtra("recordState", "N");
					intent2.putExtra("type", "0");
					intent2.putExtra("check_type", "1");
				 	startActivity(intent2);
				}else if(url.startsWith("kcsm://toClassDirllyDisciplineDetail")){
					// This link can carry several query parameters, so they are parsed into a map
					// and read by name. A missing key gives a null extra.
					Map<String,String> params = StrUtil.URLRequest(url); // 解析url参数
					Log.i("kcsm:map","kcsm:map----"+params.toString());
					Intent intent3 = new Intent(NewAppH5ViewActivity.this.getApplicationContext(),
							ClassDisciplineDetail2Activity.class);
					intent3.putExtra("disciplineinfoId", params.get("disciplineinfoid"));
					intent3.putExtra("recordState", "Y");
					intent3.putExtra("type", "0");
					intent3.putExtra("check_type", params.get("archive_type"));
					intent3.putExtra("class_id", params.get("class_id"));
					intent3.putExtra("SHOW_DELETE", false);
					startActivity(intent3);
				}else{
					view.loadUrl(url);  
				}
				
				return true;
			}
			
		});
		if(path.startsWith("http://")){
			wv_consuilt.loadUrl(path);
		}else {
			wv_consuilt.loadUrl(URLConstant.BASE_URL +path);
		}
	}
	
	// 打开图片
		private void openImageChooserActivity() {
		    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		    i.addCategory(Intent.CATEGORY_OPENABLE);
		    i.setType("image/*");
		    startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
		}
		
		/**
		 * Named like the platform class, which is why onShowFileChooser spells its parameter type
		 * with the full android.webkit package.
		 */
		public class WebChromeClient extends MyWebChromeClient {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

			// Android上传文件的方法
			public void openFileChooser(ValueCallback valueCallback, String acceptType) {
				NewAppH5ViewActivity.this.uploadMessage = valueCallback;
			    openImageChooserActivity();
			}

			public void openFileChooser(ValueCallback<Uri> valueCallback) {
					NewAppH5ViewActivity.this.uploadMessage = valueCallback;
				    openImageChooserActivity();
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
				NewAppH5ViewActivity.this.uploadMessage = valueCallback;
			    openImageChooserActivity();
			}
			
		    @SuppressLint("NewApi")
		    @Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
		                                     android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
		    	// Returning true tells the WebView that this client takes charge of the chooser
		    	// and will answer later through filePathCallback.
		    	NewAppH5ViewActivity.this.uploadMessageAboveL = filePathCallback;
		        
		        openImageChooserActivity();
		        return true;
		    }
		}
		
		@Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	        super.onActivityResult(requestCode, resultCode, intent);
	        Uri result = null;
	        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
	            // A picker result with no pending callback is dropped.
	            if (null == uploadMessage && null == uploadMessageAboveL) return;
	            
	            // A cancelled or empty pick leaves result null, and null is still delivered, which
	            // reports the upload as cancelled.
	            if (intent != null && resultCode == RESULT_OK) {
	                result = intent.getData();
	            }
	            if (uploadMessageAboveL != null) {
	                onActivityResultAboveL(requestCode, resultCode, intent);
	            } else if (uploadMessage != null) {
	                uploadMessage.onReceiveValue(result);
	                // Clearing the callback after one delivery keeps a later result from being
	                // sent to a request that has already been answered.
	                uploadMessage = null;
	            }
	        }
	    }

	    @SuppressLint("NewApi")
		private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
	        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
	            return;
	        Uri[] results = null;
	        if (resultCode == Activity.RESULT_OK) {
	            if (intent != null) {
	                String dataString = intent.getDataString();
	                ClipData clipData = intent.getClipData();
	                // Multiple picks arrive as clip data, so three chosen images give a
	                // three-element array.
	                if (clipData != null) {
	                    results = new Uri[clipData.getItemCount()];
	                    for (int i = 0; i < clipData.getItemCount(); i++) {
	                        ClipData.Item item = clipData.getItemAt(i);
	                        results[i] = item.getUri();
	                    }
	                }
	                // When the intent also has a data string, that single URI replaces any
	                // clip-data array built above.
	                if (dataString != null)
	                    results = new Uri[]{Uri.parse(dataString)};
	            }
	        }
	        // Also called on cancel, with a null array, and then cleared so the callback is used
	        // once.
	        uploadMessageAboveL.onReceiveValue(results);
	        uploadMessageAboveL = null;
	    }
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();

	}
}
