/*
 * Shows the device's videos (type 0) or pictures (type 1) in a two-column grid, chosen by the int
 * extra "PicturePath" that Companion.launch puts into the intent. initView loads the media at once
 * unless both checks on the two storage permission strings fail; in that case an empty view offers
 * a button that requests permission and loads on grant. onStartLoad loads again, and each result
 * replaces the adapter list and updates the empty views. Tapping an item stores it and calls
 * showAd; after onPostShow the stored item opens, pictures in an image preview and anything else
 * in SimplePlayer.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.toolbox.app.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreria.pickmedialib.MediaItem;
import com.zenreria.pickmedialib.MediaPicker;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.MyVideoAdapter;
import com.zenreria.zdzq.util.PermissionHelper;
import com.zenreria.zdzq.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MyVideoActivity extends AdActivity {
   private MyVideoAdapter adapter;
   /**
    * Set from the "PicturePath" extra, with 0 as the default. 0 means videos and 1 means pictures;
    * any other value leaves the title unset and loads nothing.
    */
   private int mediaType = -1;
   /**
    * The item from the last click, null until then. previewSelected opens it after the ad step.
    */
   private MediaItem selectedItem;
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   /**
    * Static holder whose launch method starts this activity with the type extra.
    */
   public static final MyVideoActivity.Companion Companion = new Companion();

   public MyVideoActivity() {
      super();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_my_video;
   }

   @Override
   protected void initView() {
       // Reads the same key that Companion.launch writes.
       mediaType = getIntent().getIntExtra("PicturePath", 0);
      switch(mediaType) {
      case 0:
         ((QMUITopBarLayout)this.findViewCached(R.id.topBar)).setTitle("我的视频");
         break;
      case 1:
         ((QMUITopBarLayout)this.findViewCached(R.id.topBar)).setTitle("我的图片");
         break;
      }

      ((QMUITopBarLayout)this.findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(view -> {
         onBackClick(this, view);
      });

      this.adapter = new MyVideoAdapter(new ArrayList<>());
       adapter.setOnItemClickListener((ap, v, i) -> onItemClick(this, ap, v, i));

      RecyclerView recyclerView = (RecyclerView)this.findViewCached(R.id.recyclerView);
      recyclerView.setLayoutManager(new GridLayoutManager(this.mActivity, 2));
      recyclerView.setAdapter(this.adapter);

      // 未授予存储权限时显示授权提示，否则直接加载
      if (!d.c.a.j.d(this, "android.permission.MANAGE_EXTERNAL_STORAGE") && !d.c.a.j.d(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
         // Hides the layout and shows the empty view with a grant button, which starts the
         // permission request.
         this.findViewCached(R.id.emptyLayout).setVisibility(View.GONE);
         ((QMUIEmptyView)this.findViewCached(R.id.emptyView)).show(false, "未授予访问存储权限，无法访问本地" + this.getTitle() + "！", "", "去授权",(View v) -> {
            onStoragePermissionClick(this, v);
         });
      }  else {
         this.loadMedia();
      }
   }

   /**
    * The empty-state views show only when the adapter has no items.
    */
   private final void updateEmptyView() {
      // For example, a list with 0 items makes both views visible, and a list with 3 items hides
      // both.
      this.findViewCached(R.id.emptyLayout).setVisibility(this.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
      this.findViewCached(R.id.emptyView).setVisibility(this.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
   }

   /**
    * Runs on a grant and fills the list for the current type.
    */
   private static final void onStorageGranted(MyVideoActivity activity) {
      activity.loadMedia();
   }

   private final void loadMedia() {
      // Type 0 loads videos and type 1 loads pictures; any other type loads nothing.
      switch(this.mediaType) {
      case 0:
         MediaPicker.loadVideos(this, (dateList) -> {
          onVideosLoaded(this, dateList);
         });
         break;
      case 1:
         MediaPicker.loadPictures(this, (dateList) -> {
            onPicturesLoaded(this, dateList);
         });
      }

   }

   private static final void onStoragePermissionClick(MyVideoActivity activity, View it) {
      // Only MANAGE_EXTERNAL_STORAGE is requested here, while initView checks both permission
      // strings.
      PermissionHelper.request(activity.mActivity,"存储权限：用于获取图片，视频资源", () -> onStorageGranted(activity),
             "android.permission.MANAGE_EXTERNAL_STORAGE");
   }

    private static final void onVideosLoaded(MyVideoActivity activity, ArrayList dateList) {
        // setList replaces the whole list, so a repeated load does not duplicate items.
        activity.adapter.setList(dateList);

        activity.updateEmptyView();
    }

   /**
    * Same handling as videos: replace the list, then update the empty views.
    */
   private static final void onPicturesLoaded(MyVideoActivity activity, ArrayList dateList) {
      activity.adapter.setList(dateList);
      activity.updateEmptyView();
   }

   private static final void onItemClick(MyVideoActivity activity, BaseQuickAdapter adapter, View view, int position) {
      // The item comes from the activity's own adapter, not the adapter parameter.
      activity.selectedItem = activity.adapter.getItem(position);
      // The item is not opened here; it opens from onPostShow after showAd.
      activity.showAd();
   }

   private static final void onBackClick(MyVideoActivity activity, View it) {
      activity.finish();
   }

   @Override
   protected void onStartLoad() {
      super.onStartLoad();
      // Loads the media again on this hook; the new result replaces the current list.
      this.loadMedia();
   }

   @Override
   protected void onPostShow() {
      super.onPostShow();
      // Posted to the top bar's message queue, so opening the item waits until the current UI work
      // has finished.
      this.findViewCached(R.id.topBar).post(() -> {
              previewSelected(this);
      });
   }

   // 类型为 0 时预览图片，否则用播放器打开
   private static final void previewSelected(MyVideoActivity activity) {
      // A null selection takes the player branch, which then passes null for both the name and the
      // path.
      if (activity.selectedItem != null && activity.selectedItem.getType() == 0) {
         cc.shinichi.library.a preview = cc.shinichi.library.a.l();
         preview.F(activity.mActivity);
         MediaItem item = activity.selectedItem;
         Intrinsics.checkNotNull(item);
         preview.G(item.getPath());
         preview.H(true);
         preview.I(false);
         preview.J();
      } else {
         BaseActivity context = activity.mActivity;
         MediaItem item = activity.selectedItem;
         String name = item != null ? item.getName() : null;
         SimplePlayer.play(context, name, item != null ? item.getPath() : null);
      }
   }

   /**
    * Same cache as in MagnifierActivity: only views that are found are stored, and a missing id is
    * searched again on every call.
    */
   public View findViewCached(int i) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(i);
      if (view == null) {
         view = this.findViewById(i);
         if (view != null) {
            cache.put(i, view);
         }
      }
      return view;
   }

   public static final class Companion {
      private Companion() {
      }

      public final void launch(Context context, int type) {
         // A null context starts nothing. The type goes under the "PicturePath" key that initView
         // reads.
         if (context != null) {
            org.jetbrains.anko.b.a.c(context, MyVideoActivity.class, new Pair[]{TuplesKt.to("PicturePath", type)});
         }

      }
   }
}
