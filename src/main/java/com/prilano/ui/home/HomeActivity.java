/*
 * Sets up a home screen with a side drawer, a banner pager and six horizontal sections (news,
 * three ebook lists, two video lists), then in onCreate hands off at once to MainhomeActivity and
 * closes itself. Section data comes from seven asynchronous Retrofit calls started together by
 * requestDataFromApi, which the shown code reaches only from the swipe-to-refresh listener. Each
 * call either shows its section layout and passes the parsed list to a matching setup method, or
 * hides the layout on an HTTP error, a false result flag or a network failure. The setup method
 * attaches a horizontal RecyclerView adapter and a click handler. All of these methods share the
 * view binding created in onCreate.
 */
package com.prilano.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ilovelibrary.v3.patch1.nr.R;
import com.ilovelibrary.v3.patch1.nr.databinding.ActivityHomeBinding;
import com.prilano.adapter.BannerIndicatorAdapter;
import com.prilano.adapter.EbookAdapter;
import com.prilano.adapter.NewsAdapter;
import com.prilano.adapter.PagerBannerAdapter;
import com.prilano.adapter.VideoAdapter;
import com.prilano.services.MyServices;
import com.prilano.services.model.ArrayNews;
import com.prilano.services.model.Banner;
import com.prilano.services.model.Banners;
import com.prilano.services.model.Content;
import com.prilano.services.model.Contents;
import com.prilano.services.model.News;
import com.prilano.ui.mainhome.MainhomeActivity;
import com.prilano.ui.reuse.activity.BookDetailActivity;
import com.prilano.ui.reuse.activity.ListEbookActivity;
import com.prilano.ui.reuse.activity.ListNewsActivity;
import com.prilano.ui.reuse.activity.ListVideoActivity;
import com.prilano.ui.reuse.activity.SettingActivity;
import com.prilano.ui.reuse.activity.VideoDetailActivity;
import com.prilano.utils.Constant;
import com.prilano.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The single onNavigationItemSelected method satisfies both listener interfaces, since they
 * declare the same signature; in the shown code it is registered only on the side navigation view.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener , Constant{
    private final String TAG = HomeActivity.class.getName();
    private Menu menu;
    private View rootView;

    /**
     * Created in onCreate before any other method runs. Every setup method and network callback
     * reads its views through this binding, so nothing may touch it before inflation.
     */
    private ActivityHomeBinding binding;

    /**
     * Sent as the orderby query value by both the popular ebook and the popular video request; the
     * new-item requests send no orderby parameter at all.
     */
    private String orderbyPopular="ib.field_bestsellers_value";
    /**
     * Sent as orderby only by the recommended ebook request.
     */
    private String orderbyRecomment="recommend";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);
        // All wiring happens before setupHome. That call starts MainhomeActivity and finishes this
        // activity, but finish does not stop onCreate, so any step placed after it would still run
        // on an activity that is already closing.
        setupAppbar();
        setupOnRefresh();
        setupViewMore();
        setupHome();
    }

    /**
     * Replaces this screen with MainhomeActivity, passing the relative path "mobile/" and a true
     * login flag under keys the target must read by exactly these names.
     */
    public void setupHome(){

        // The application context only builds the intent. Because it is launched through this
        // activity's startActivity, no new-task flag is required.
        Intent intent = new Intent(getApplicationContext(), MainhomeActivity.class);
        intent.putExtra("KEY_BUNDLE_URL","mobile/");
        intent.putExtra("KEY_BUNDLE_LOGIN",true);

        startActivity(intent);

        // Removing this activity from the back stack means Back from MainhomeActivity does not
        // return here.
        finish();

        // Passing 0 for both the enter and exit animation suppresses the transition, so the switch
        // shows no slide or fade.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_setting_display) {
                startActivity(new Intent(HomeActivity.this, SettingActivity.class));
        }

        binding.drawerLayout.closeDrawer(binding.sideNavView);
        return true;
    }
    /**
     * Hooks pull-to-refresh so that one swipe reloads all seven sections.
     */
    private void setupOnRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            requestDataFromApi();
            // The spinner is cleared right after the requests are queued, not when they complete,
            // because each request method returns as soon as its call is enqueued. Sections then
            // update as their responses arrive, in any order.
            if (binding.swipeRefreshLayout.isRefreshing())
                binding.swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Fires seven independent requests, and none waits on another. Their callbacks may run in any
     * order, and a failing request hides only its own section.
     */
    private void requestDataFromApi() {
        requestBanner();
        requestNews();
        requestPopularEbook();
        requestNewEbook();
        requestRecEbook();
        requestPopularVideo();
        requestNewVideo();
    }

    /**
     * Loads the banners. Every loader follows this pattern: build a Retrofit client with the Gson
     * converter, obtain a MyServices proxy, pass the complete URL carrying the user id as uid, and
     * enqueue.
     */
    private void requestBanner() {

        // A fresh Retrofit instance is built on every call, so each refresh creates its own client
        // and service proxy.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://library.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // retrofit.create returns a generated implementation of the MyServices interface that
        // turns each method call into an HTTP Call.
        MyServices myService = retrofit.create(MyServices.class);

        // The whole request URL, not just a path, is handed to the service method. The uid from
        // Utils.getUid() is concatenated into it as is.
        String url ="https://library.example/silovelibrarydotnet//get_banners.json?uid="+ Utils.getUid();

        Call<Banners> call = myService.getBanners(url);

        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, which lets these callbacks change view visibility
        // directly.
        call.enqueue(new Callback<Banners>() {
            @Override
            public void onResponse(Call<Banners> call, Response<Banners> response) {

                // A non-2xx status hides the banner block and returns before the body is read.
                if(!response.isSuccessful()){
                    binding.layoutBanner.setVisibility(View.GONE);
                    return;
                }
                // A 2xx reply whose result flag is false also hides the block. Only a true flag
                // makes it visible and builds the pager from the output list.
                if(!response.body().isResult()){
                    binding.layoutBanner.setVisibility(View.GONE);
                }else {
                    binding.layoutBanner.setVisibility(View.VISIBLE);
                    ArrayList<Banner> banner = response.body().getOutput();
                    setupBanner(banner);
                }
            }

            @Override
            public void onFailure(Call<Banners> call, Throwable t) {
                Log.d(TAG, "Request banner data fail : " + t);
                // The visibility change is wrapped so that any exception raised here is swallowed
                // after the failure has been logged.
                try {
                    binding.layoutBanner.setVisibility(View.GONE);
                }catch (Exception e){}

            }
        });

    }

    /**
     * Loads the news strip with the same pattern, toggling layoutNews and handing the list to
     * setupNews.
     */
    private void requestNews() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://library.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MyServices myService = retrofit.create(MyServices.class);

        String url ="https://library.example/silovelibrarydotnet//get_news.json?uid="+ Utils.getUid();

        Call<ArrayNews> call = myService.getArrayNews(url);

        call.enqueue(new Callback<ArrayNews>() {
            @Override
            public void onResponse(Call<ArrayNews> call, Response<ArrayNews> response) {

                if(!response.isSuccessful()){
                        binding.layoutNews.setVisibility(View.GONE);
                        return;
                }
                if(!response.body().isResult()){
                    binding.layoutNews.setVisibility(View.GONE);
                }else{
                    binding.layoutNews.setVisibility(View.VISIBLE);
                        ArrayList<News> news = response.body().getOutput();
                        setupNews(news);
                }
            }

            @Override
            public void onFailure(Call<ArrayNews> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);

                try {
                    binding.layoutNews.setVisibility(View.GONE);
                }catch (Exception e){}

            }
        });

    }

    /**
     * Requests ebooks with orderby set to orderbyPopular and fills the popular ebook strip.
     */
    private void requestPopularEbook() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://library.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MyServices myService = retrofit.create(MyServices.class);

        // For example, the query ends with uid=<user id>&orderby=ib.field_bestsellers_value.
        String url ="https://library.example/silovelibrarydotnet//get_ebooks.json?uid="+ Utils.getUid()+"&orderby="+orderbyPopular;

        Call<Contents> call = myService.getContents(url);

        call.enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {

                if(!response.isSuccessful()){
                    binding.layoutPopularEbook.setVisibility(View.GONE);
                    return;
                }
                if(!response.body().isResult()){
                    binding.layoutPopularEbook.setVisibility(View.GONE);
                }else{
                    binding.layoutPopularEbook.setVisibility(View.VISIBLE);
                    ArrayList<Content> contents = response.body().getOutput();
                    setupPopularEbook(contents);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                // Every ebook and video loader logs this same message text, so the text alone does
                // not identify which request failed.
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutPopularEbook.setVisibility(View.GONE);
                }catch (Exception e){}

            }
        });

    }

    /**
     * Uses the same ebook endpoint but without orderby, and fills the new ebook strip. Its only
     * differences from requestPopularEbook are the missing query parameter and the target views.
     */
    private void requestNewEbook() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://library.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MyServices myService = retrofit.create(MyServices.class);

        String url ="https://library.example/silovelibrarydotnet//get_ebooks.json?uid="+ Utils.getUid();

        Call<Contents> call = myService.getContents(url);

        call.enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {

                if(!response.isSuccessful()){
                    binding.layoutNewEbook.setVisibility(View.GONE);
                    return;
                }
                if(!response.body().isResult()){
                    binding.layoutNewEbook.setVisibility(View.GONE);
                }else {
                    binding.layoutNewEbook.setVisibility(View.VISIBLE);
                    ArrayList<Content> contents = response.body().getOutput();
                    setupNewEbook(contents);

                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutNewEbook.setVisibility(View.GONE);
                }catch (Exception e){}

            }
        });

    }

    /**
     * Ebook request with orderby=recommend, filling the recommended strip; otherwise identical to
     * the other ebook loaders.
     */
    private void requestRecEbook() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://library.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MyServices myService = retrofit.create(MyServices.class);

        String url ="https://library.example/silovelibrarydotnet//get_ebooks.json?uid="+ Utils.getUid()+"&orderby="+orderbyRecomment;

        Call<Contents> call = myService.getContents(url);

        call.enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {

                if(!response.isSuccessful()){
                    binding.layoutRecEbook.setVisibility(View.GONE);
                    return;
                }
                if(!response.body().isResult()){
                    binding.layoutRecEbook.setVisibility(View.GONE);
                }else{
                    binding.layoutRecEbook.setVisibility(View.VISIBLE);
                    ArrayList<Content> contents = response.body().getOutput();
                    setupRecEbook(contents);

                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);

                try {
                    binding.layoutRecEbook.setVisibility(View.GONE);
                }catch (Exception e){}

            }
        });

    }

    /**
     * Sends the popular ordering value to the videos endpoint and fills the popular video strip.
     */
    private void requestPopularVideo() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://library.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MyServices myService = retrofit.create(MyServices.class);

        String url ="https://library.example/silovelibrarydotnet//get_videos.json?uid="+ Utils.getUid()+"&orderby="+orderbyPopular;

        Call<Contents> call = myService.getContents(url);

        call.enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {

                if(!response.isSuccessful()){
                    binding.layoutPopularVideo.setVisibility(View.GONE);
                    return;
                }
                if(!response.body().isResult()){
                    binding.layoutPopularVideo.setVisibility(View.GONE);
                }else{
                    binding.layoutPopularVideo.setVisibility(View.VISIBLE);
                    ArrayList<Content> contents = response.body().getOutput();
                    setupPopularVideo(contents);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutPopularVideo.setVisibility(View.GONE);
                }catch (Exception e){}

            }
        });

    }

    /**
     * Video request without orderby, filling the new video strip.
     */
    private void requestNewVideo() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://library.example/silovelibrarydotnet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        MyServices myService = retrofit.create(MyServices.class);

        String url ="https://library.example/silovelibrarydotnet//get_videos.json?uid="+ Utils.getUid();

        Call<Contents> call = myService.getContents(url);

        call.enqueue(new Callback<Contents>() {
            @Override
            public void onResponse(Call<Contents> call, Response<Contents> response) {

                if(!response.isSuccessful()){
                        binding.layoutNewVideo.setVisibility(View.GONE);
                        return;
                }
                if(!response.body().isResult()){
                    binding.layoutNewVideo.setVisibility(View.GONE);
                }else{
                    binding.layoutNewVideo.setVisibility(View.VISIBLE);
                        ArrayList<Content> contents = response.body().getOutput();
                        setupNewVideo(contents);
                }
            }

            @Override
            public void onFailure(Call<Contents> call, Throwable t) {
                Log.d(TAG, "Request news data fail : " + t);
                try {
                    binding.layoutNewVideo.setVisibility(View.GONE);
                }catch (Exception e){}

            }
        });

    }

    /**
     * Wires the app bar: the drawer control and the user header are set up through setupSideNav.
     */
    private void setupAppbar() {
        setupSideNav();
        binding.appbar.layoutNotificationMenu.setOnClickListener(view->{
        });

    }

    private void setupSideNav() {
        // Tapping the hamburger opens the drawer from the start edge: left in left-to-right
        // layouts, right in right-to-left ones.
        binding.appbar.layoutHamburgerMenu.setOnClickListener(view->{
            binding.drawerLayout.openDrawer(Gravity.START);
        });
        // Routes drawer item taps to onNavigationItemSelected above.
        binding.sideNavView.setNavigationItemSelectedListener(this);
        // bringToFront raises the navigation view above its siblings in drawing order, so it draws
        // and takes touches on top of the content.
        binding.sideNavView.bringToFront();
        // Index 0 assumes the navigation view has at least one header inflated; both text views
        // are looked up inside that header.
        View headerView = binding.sideNavView.getHeaderView(0);
        TextView txtUserName = headerView.findViewById(R.id.txt_username_from_side_nav);
        TextView txtEmail = headerView.findViewById(R.id.txt_email_from_side_nav);
        // Name and email are read once here, so a later change to them shows only when this method
        // runs again.
        txtUserName.setText(Utils.getUserName());
        txtEmail.setText(Utils.getUserEmail());
    }


    /**
     * Builds the banner pager and its position indicator list, then sizes the banner block from
     * the screen width.
     */
    private void setupBanner(ArrayList<Banner> banners) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older mode in which page fragments learn their
        // visibility through setUserVisibleHint, rather than having off-screen pages held at the
        // STARTED state.
        PagerBannerAdapter bannerPagerAdapter = new PagerBannerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, banners);
        binding.viewPagerBanner.setAdapter(bannerPagerAdapter);


        binding.viewPagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled position : " + position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected position : " + position);
                //set index
                LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
                binding.recyclerViewIndicatorBanner.setLayoutManager(layoutManager);

                BannerIndicatorAdapter indicatorAdapter = new BannerIndicatorAdapter(HomeActivity.this, banners, position);
                binding.recyclerViewIndicatorBanner.setAdapter(indicatorAdapter);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(TAG, "onPageScrollStateChanged state : " + state);
            }
        });

        // The listener fires only on later page changes. The indicator is therefore built here
        // once with position 0, so the first banner is marked before any swipe.
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewIndicatorBanner.setLayoutManager(layoutManager);

        BannerIndicatorAdapter indicatorAdapter = new BannerIndicatorAdapter(HomeActivity.this, banners, 0);
        binding.recyclerViewIndicatorBanner.setAdapter(indicatorAdapter);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // density is read from the banner's own resources and is not used in the size calculation
        // below.
        float density = binding.layoutBanner.getContext().getResources().getDisplayMetrics().density;
        View view = binding.layoutBanner;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // The block height is 30 percent of the screen width, in pixels. For a 1080 px wide
        // display, 1080 * 1.5 / 5 = 324.0, cast to 324 px, which keeps a 10:3 shape whatever the
        // screen height.
        layoutParams.height = (int) ((width*1.5/5));
        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;

        // requestLayout makes the hierarchy measure again so the modified params take effect;
        // editing the params object alone does not resize the view.
        view.requestLayout();


    }


    /**
     * Shows news in a horizontal list; tapping an item opens its web page in a Custom Tab rather
     * than inside the app.
     */
    private void setupNews(ArrayList<News> news) {
        RecyclerView recyclerViewNews = binding.recyclerViewNews;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewNews.setLayoutManager(layoutManager);

        NewsAdapter newsAdapter = new NewsAdapter(this, news,0);
        recyclerViewNews.setAdapter(newsAdapter);


        newsAdapter.setItemClickListener((index, newsItem) -> {

            // The page address is a fixed news base path with the item's nid appended.
            String URL = "http://library.example/tm/news/"+newsItem.getNid();

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // Context.getColor(int) exists from API level 23, so this line needs at least that
            // level.
            builder.setToolbarColor(getColor(R.color.colorMain));

            CustomTabsIntent customTabsIntent = builder.build();
            // launchUrl opens the page in a Custom Tab tinted with colorMain. Because it sends a
            // view intent, a browser without Custom Tabs support can still open the page.
            customTabsIntent.launchUrl(this, Uri.parse(URL));

        });

    }

    /**
     * Fills the popular ebook strip. A tap opens BookDetailActivity with the item's nid under
     * KEY_BUNDLE_NID, which that screen must read by the same key.
     */
    private void setupPopularEbook(ArrayList<Content> contents) {
        RecyclerView recyclerViewPopularEbook = binding.recyclerViewPopularEbook;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewPopularEbook.setLayoutManager(layoutManager);

        EbookAdapter ebookAdapter = new EbookAdapter(this, contents,0);
        recyclerViewPopularEbook.setAdapter(ebookAdapter);

        ebookAdapter.setItemClickListener((index, content) -> {

            Intent intent = new Intent(this, BookDetailActivity.class);
            intent.putExtra("KEY_BUNDLE_NID", content.getNid());
            startActivity(intent);

        });

    }

    /**
     * Same adapter and detail target as the popular strip, bound to the new ebook views.
     */
    private void setupNewEbook(ArrayList<Content> contents) {
        RecyclerView recyclerViewNewEbook = binding.recyclerViewNewEbook;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewNewEbook.setLayoutManager(layoutManager);

        EbookAdapter ebookAdapter = new EbookAdapter(this, contents,0);
        recyclerViewNewEbook.setAdapter(ebookAdapter);

        ebookAdapter.setItemClickListener((index, content) -> {

            Intent intent = new Intent(this, BookDetailActivity.class);
            intent.putExtra("KEY_BUNDLE_NID", content.getNid());
            startActivity(intent);

        });

    }
    /**
     * Recommended ebook strip, again with EbookAdapter and BookDetailActivity keyed by nid.
     */
    private void setupRecEbook(ArrayList<Content> contents) {
        RecyclerView recyclerViewRecEbook = binding.recyclerViewRecEbook;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewRecEbook.setLayoutManager(layoutManager);

        EbookAdapter ebookAdapter = new EbookAdapter(this, contents,0);
        recyclerViewRecEbook.setAdapter(ebookAdapter);


        ebookAdapter.setItemClickListener((index, content) -> {

            Intent intent = new Intent(this, BookDetailActivity.class);
            intent.putExtra("KEY_BUNDLE_NID", content.getNid());
            startActivity(intent);

        });
    }

    /**
     * Fills the popular video strip with VideoAdapter; a tap opens VideoDetailActivity with the
     * item's nid under KEY_BUNDLE_NID.
     */
    private void setupPopularVideo(ArrayList<Content> contents) {
        RecyclerView recyclerViewPopularVideo = binding.recyclerViewPopularVideo;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewPopularVideo.setLayoutManager(layoutManager);

        VideoAdapter videoAdapter = new VideoAdapter(this, contents,0);
        recyclerViewPopularVideo.setAdapter(videoAdapter);

        videoAdapter.setItemClickListener((index, content) -> {

            Intent intent = new Intent(this, VideoDetailActivity.class);
            intent.putExtra("KEY_BUNDLE_NID", content.getNid());
            startActivity(intent);

        });

    }

    /**
     * Identical to setupPopularVideo but bound to the new video list views.
     */
    private void setupNewVideo(ArrayList<Content> contents) {
        RecyclerView recyclerViewNewVideo = binding.recyclerViewNewVideo;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewNewVideo.setLayoutManager(layoutManager);

        VideoAdapter videoAdapter = new VideoAdapter(this, contents,0);
        recyclerViewNewVideo.setAdapter(videoAdapter);

        videoAdapter.setItemClickListener((index, content) -> {

            Intent intent = new Intent(this, VideoDetailActivity.class);
            intent.putExtra("KEY_BUNDLE_NID", content.getNid());
            startActivity(intent);

        });

    }


    /**
     * Wires each "view more" header to a list screen with a display title and an action key; the
     * action strings must match what ListEbookActivity and ListVideoActivity expect.
     */
    private void setupViewMore() {

        // The news list receives only a title; unlike the ebook and video lists, it gets no action
        // key.
        binding.layoutViewMoreNews.setOnClickListener(view -> {

            Intent intent = new Intent(this, ListNewsActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "ข่าวประชาสัมพันธ์");
            startActivity(intent);
        });


        // The three ebook links share one target activity and differ only in their title and
        // action key.
        binding.layoutViewMorePopularEbook.setOnClickListener(view -> {



            Intent intent = new Intent(this, ListEbookActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "หนังสือยอดนิยม");
            intent.putExtra("KEY_BUNDLE_TYPE_ACTION", "popularEbook");
            startActivity(intent);
        });

        binding.layoutViewMoreNewEbook.setOnClickListener(view -> {

            Intent intent = new Intent(this, ListEbookActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "หนังสือมาใหม่");
            intent.putExtra("KEY_BUNDLE_TYPE_ACTION", "newEbook");
            startActivity(intent);
        });
        binding.layoutViewMoreRecEbook.setOnClickListener(view -> {

            Intent intent = new Intent(this, ListEbookActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "หนังสือแนะนำ");
            intent.putExtra("KEY_BUNDLE_TYPE_ACTION", "recEbook");
            startActivity(intent);
        });

        // The two video links likewise share ListVideoActivity and are told apart by the
        // popularVideo and newVideo keys.
        binding.layoutViewMorePopularVideo.setOnClickListener(view -> {

            Intent intent = new Intent(this, ListVideoActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "วีดิโอยอดนิยม");
            intent.putExtra("KEY_BUNDLE_TYPE_ACTION", "popularVideo");
            startActivity(intent);
        });

        binding.layoutViewMoreNewVideo.setOnClickListener(view -> {

            Intent intent = new Intent(this, ListVideoActivity.class);
            intent.putExtra("KEY_BUNDLE_TITLE", "วีดิโอมาใหม่");
            intent.putExtra("KEY_BUNDLE_TYPE_ACTION", "newVideo");
            startActivity(intent);
        });



    }


}
