/*
 * Builds a live-room browsing screen entirely in code, with no layout resource: category buttons,
 * a search box, an auto-advancing banner pager, a stats row, a two-column grid of rooms and a
 * three-column grid of plans. onCreate fills the in-memory lists first, then creates the views,
 * then attaches adapters and listeners. The shared list visibleRooms is the single source for the
 * room grid, so filtering, searching and refreshing all clear and refill that same list and then
 * notify the adapter. allRooms holds every room and is what the stats row summarises. Room
 * audience values are the only data changed after start-up.
 */
package com.fenlelia.vip1.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds all screen state in fields, because the click handlers, the filter logic and the banner
 * thread all read and write the same lists and views.
 */
public class LiveSquareActivity extends AppCompatActivity {
    private ViewPager bannerPager;
    private SearchView searchView;
    private LinearLayout categoryLayout;
    private HorizontalScrollView categoryScroll;
    private GridView roomGrid;
    private GridView planGrid;
    private Button refreshButton;
    private TextView titleView;
    private TextView roomsTitle;
    private TextView plansTitle;
    private List<Category> categories;
    private List<Banner2> banners;
    private List<LiveRoom> allRooms;
    /**
     * The same list instance is passed to LiveRoomAdapter, so it must only be cleared and
     * refilled, never reassigned, or the grid would stop seeing changes.
     */
    private List<LiveRoom> visibleRooms;
    private List<VipPlan> plans;
    private LiveRoomAdapter roomAdapter;
    private VipPlanAdapter planAdapter;
    private BannerPagerAdapter bannerAdapter;

    /**
     * Current category filter. It is compared with the button tags set in buildLayout and with the
     * no-filter value tested in applyFilters.
     */
    private String selectedCategory = codec.StringDecoder.decode("", "");
    /**
     * Starts empty, which applyFilters treats as "no text filter".
     */
    private String searchQuery = "";
    private Random random = new Random();
    private TextView totalCountView;
    private TextView totalAudienceView;
    private TextView topCategoryView;
    private LinearLayout statsLayout;

    /**
     * The order of these three calls matters. buildLayout loops over categories to create buttons,
     * so the data must exist first. bindListeners sets adapters on views and walks the category
     * buttons, so the views must exist before it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();

        buildLayout();

        bindListeners();
    }

    /**
     * 第一步：定义并初始化数据
     */
    private void initData() {
        // 1. 初始化分类数据
        categories = new ArrayList<>();
        // Nine categories are built here. The room-count and audience numbers passed in are
        // placeholders only, because updateStats overwrites both fields from allRooms as soon as
        // bindListeners runs.
        categories.add(new Category(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""),
                0, 0, 1));
        categories.add(new Category(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("",
                        ""), 2500, 350000, 2));
        categories.add(new Category(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""),
                1800, 220000, 3));
        categories.add(new Category(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 1200,
                180000, 4));
        categories.add(new Category(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 950,
                120000, 5));
        categories.add(new Category(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 850,
                95000, 6));
        categories.add(new Category(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 750,
                85000, 7));
        categories.add(new Category(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 680,
                75000, 8));
        categories.add(new Category(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 620,
                65000, 9));

        // 2. 初始化房间数据
        allRooms = new ArrayList<>();
        visibleRooms = new ArrayList<>();
        initRooms();

        // 3. 初始化VIP套餐数据
        plans = new ArrayList<>();
        initPlans();

        // 4. 初始化轮播图数据
        banners = new ArrayList<>();
        initBanners();

        // 5. 初始化适配器
        roomAdapter = new LiveRoomAdapter(this, visibleRooms);
        planAdapter = new VipPlanAdapter(this, plans);
        bannerAdapter = new BannerPagerAdapter(this, banners);
    }

    /**
     * 初始化房间数据
     */
    private void initRooms() {
        // Fifteen rooms are added, with audiences ranging from 8000 to 150000 and roomId values 10
        // to 24. Each room's category string is what applyFilters and updateStats match against
        // category names.
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 25000,
                codec.StringDecoder.decode("", ""), 10));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 150000,
                codec.StringDecoder.decode("", ""), 11));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 18000,
                codec.StringDecoder.decode("", ""), 12));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 35000,
                codec.StringDecoder.decode("", ""), 13));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 22000,
                codec.StringDecoder.decode("", ""), 14));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 15000,
                codec.StringDecoder.decode("", ""), 15));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 28000,
                codec.StringDecoder.decode("", ""), 16));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 19000,
                codec.StringDecoder.decode("", ""), 17));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 12000,
                codec.StringDecoder.decode("", ""), 18));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 17000,
                codec.StringDecoder.decode("", ""), 19));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 8000,
                codec.StringDecoder.decode("", ""), 20));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 9500,
                codec.StringDecoder.decode("", ""), 21));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 45000,
                codec.StringDecoder.decode("", ""), 22));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 13000,
                codec.StringDecoder.decode("", ""), 23));
        allRooms.add(new LiveRoom(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 11000,
                codec.StringDecoder.decode("", ""), 24));

        // 按观看量排序
        sortRoomsByAudience(allRooms);

        // 默认显示前8个
        for (int i = 0; i < Math.min(8, allRooms.size()); i++) {
            visibleRooms.add(allRooms.get(i));
        }
    }

    /**
     * 初始化VIP套餐数据
     */
    private void initPlans() {
        // Six plans are defined, with descending price and bonus. The list order is also the
        // plan-grid order and the index used by onPlanItemClick.
        plans.add(new VipPlan(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                2500000, 150, 25));
        plans.add(new VipPlan(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""), 1800000, 120,
                26));
        plans.add(new VipPlan(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""), 1500000, 100,
                27));
        plans.add(new VipPlan(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""), 1200000,
                80, 28));
        plans.add(new VipPlan(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                1000000, 70, 29));
        plans.add(new VipPlan(codec.StringDecoder.decode("", ""), codec.StringDecoder.decode("", ""),
                900000, 60, 30));
    }

    /**
     * 初始化轮播图数据
     */
    private void initBanners() {
        // Four banners are defined. That count is the modulus advanceBanner uses to wrap the
        // pager.
        banners.add(new Banner2(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 31));
        banners.add(new Banner2(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 32));
        banners.add(new Banner2(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 33));
        banners.add(new Banner2(codec.StringDecoder.decode("", ""),
                codec.StringDecoder.decode("", ""), 34));
    }

    /**
     * 第二步：动态构建UI
     */
    private void buildLayout() {
        // 根布局
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding values passed to setPadding here and elsewhere are raw pixels, unlike the
        // heights below that go through dpToPx.
        root.setPadding(16, 16, 16, 16);

        // 搜索栏
        LinearLayout searchBar = new LinearLayout(this);
        searchBar.setOrientation(LinearLayout.HORIZONTAL);
        searchBar.setPadding(0, 0, 0, 16);

        titleView = new TextView(this);
        titleView.setText(codec.StringDecoder.decode("", ""));
        titleView.setTextSize(20);
        // A width of zero with weights of 1 and 2 makes the title take one third of the row and
        // the search view two thirds.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        titleView.setLayoutParams(titleParams);

        searchView = new SearchView(this);
        searchView.setQueryHint(codec.StringDecoder.decode("", ""));
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f);
        searchView.setLayoutParams(searchParams);

        searchBar.addView(titleView);
        searchBar.addView(searchView);
        root.addView(searchBar);

        // 分类标签
        categoryScroll = new HorizontalScrollView(this);
        categoryScroll.setHorizontalScrollBarEnabled(false);

        categoryLayout = new LinearLayout(this);
        categoryLayout.setOrientation(LinearLayout.HORIZONTAL);

        // One button per category, created in list order. The tag holds the category name so
        // onCategoryClick and updateCategoryHighlight can read it back without a separate index.
        for (Category category : categories) {
            Button btn = new Button(this);
            btn.setText(category.name);
            btn.setTag(category.name);
            btn.setPadding(16, 0, 16, 0);
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            btnParams.setMargins(0, 0, 16, 0);
            btn.setLayoutParams(btnParams);
            categoryLayout.addView(btn);
        }

        categoryScroll.addView(categoryLayout);
        root.addView(categoryScroll);

        // 轮播图
        bannerPager = new ViewPager(this);
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(150));
        bannerParams.setMargins(0, 16, 0, 16);
        bannerPager.setLayoutParams(bannerParams);
        root.addView(bannerPager);

        // 添加统计信息区域
        statsLayout = new LinearLayout(this);
        statsLayout.setOrientation(LinearLayout.HORIZONTAL);
        statsLayout.setPadding(0, 0, 0, 16);

        // The three stats views share the row equally through equal weights. Their text is only
        // set by updateStats.
        totalCountView = new TextView(this);
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        totalCountView.setLayoutParams(countParams);

        totalAudienceView = new TextView(this);
        LinearLayout.LayoutParams audienceParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        totalAudienceView.setLayoutParams(audienceParams);

        topCategoryView = new TextView(this);
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        topCategoryView.setLayoutParams(topParams);

        statsLayout.addView(totalCountView);
        statsLayout.addView(totalAudienceView);
        statsLayout.addView(topCategoryView);
        root.addView(statsLayout);

        // 热门房间
        LinearLayout roomHeader = new LinearLayout(this);
        roomHeader.setOrientation(LinearLayout.HORIZONTAL);
        roomHeader.setPadding(0, 16, 0, 16);

        roomsTitle = new TextView(this);
        roomsTitle.setText(codec.StringDecoder.decode("", ""));
        roomsTitle.setTextSize(18);
        LinearLayout.LayoutParams roomTitleParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        roomsTitle.setLayoutParams(roomTitleParams);

        refreshButton = new Button(this);
        refreshButton.setText(codec.StringDecoder.decode("", ""));
        refreshButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        roomHeader.addView(roomsTitle);
        roomHeader.addView(refreshButton);
        root.addView(roomHeader);

        // The grid is given a fixed height of 320 dp. At most eight rooms in two columns means up
        // to four rows inside that height.
        roomGrid = new GridView(this);
        roomGrid.setNumColumns(2);
        roomGrid.setVerticalSpacing(16);
        roomGrid.setHorizontalSpacing(16);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(320));
        roomGrid.setLayoutParams(gridParams);
        root.addView(roomGrid);

        // VIP套餐
        plansTitle = new TextView(this);
        plansTitle.setText(codec.StringDecoder.decode("", ""));
        plansTitle.setTextSize(18);
        plansTitle.setPadding(0, 32, 0, 16);
        root.addView(plansTitle);

        planGrid = new GridView(this);
        // With six plans in three columns, the plan grid shows two rows.
        planGrid.setNumColumns(3);
        planGrid.setVerticalSpacing(16);
        planGrid.setHorizontalSpacing(16);
        LinearLayout.LayoutParams planParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(200));
        planGrid.setLayoutParams(planParams);
        root.addView(planGrid);

        // The hand-built tree replaces any layout resource for this screen.
        setContentView(root);
    }

    /**
     * Converts density-independent pixels to device pixels, rounding to the nearest integer. For
     * example, 150 dp at density 2.0 gives 300 px, and 150 dp at density 1.5 gives 225 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * 第三步：绑定所有事件
     */
    private void bindListeners() {
        // 设置适配器
        roomGrid.setAdapter(roomAdapter);
        planGrid.setAdapter(planAdapter);
        bannerPager.setAdapter(bannerAdapter);

        // 启动轮播图定时器
        new Thread(this::startBannerTimer).start();

        // 房间点击事件
        roomGrid.setOnItemClickListener(this::onRoomItemClick);

        // 套餐点击事件
        planGrid.setOnItemClickListener(this::onPlanItemClick);

        // 筛选按钮事件
        for (int i = 0; i < categoryLayout.getChildCount(); i++) {
            View child = categoryLayout.getChildAt(i);
            if (child instanceof Button) {
                Button btn = (Button) child;
                // The lambda captures its own button, so each click reports the category stored in
                // that button's tag.
                btn.setOnClickListener(view -> onCategoryClick(btn, view));
            }
        }

        // 刷新按钮事件
        refreshButton.setOnClickListener(this::onRefreshClick);

        // 搜索事件
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery = query;
                applyFilters();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                applyFilters();
                return true;
            }
        });

        // Called once here so the stats row and the initial highlight are filled before any user
        // action.
        updateStats();

        updateCategoryHighlight();
    }

    /**
     * 事件处理方法
     */
    private void advanceBanner() {
        int currentItem = bannerPager.getCurrentItem();
        bannerPager.setCurrentItem((currentItem + 1) % banners.size(), true);
    }

    /**
     * Loops on the background thread, waiting three seconds per step and posting advanceBanner to
     * the UI thread. The loop stops once isFinishing reports true after the next sleep. An
     * interrupt ends the loop and prints the stack trace.
     */
    private void startBannerTimer() {
        try {
            while (!isFinishing()) {
                Thread.sleep(3000);
                runOnUiThread(this::advanceBanner);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The grid position indexes visibleRooms directly, which holds because the room adapter is
     * backed by that same list.
     */
    private void onRoomItemClick(AdapterView<?> parent, View view, int position, long id) {
        showRoomDialog(visibleRooms.get(position));
    }

    private void onPlanItemClick(AdapterView<?> parent, View view, int position, long id) {
        showPlanDialog(plans.get(position));
    }

    /**
     * Stores the category from the clicked button's tag, reruns the filters, then recolours the
     * buttons so only the matching tag is highlighted.
     */
    private void onCategoryClick(Button button, View view) {
        selectedCategory = (String) button.getTag();
        applyFilters();
        updateCategoryHighlight();
    }

    /**
     * Each room's audience moves by a random amount from -2000 to 2999, since nextInt(5000) yields
     * 0 to 4999. The result is then floored at 1000. For example, 8000 with a change of -2000
     * becomes 6000, while 1500 with -2000 gives -500 and is raised to 1000.
     */
    private void onRefreshClick(View view) {
        Toast.makeText(this, codec.StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
        // 随机更新所有房间观看量
        for (LiveRoom room : allRooms) {
            int change = random.nextInt(5000) - 2000;
            room.audience = Math.max(1000, room.audience + change);
        }
        // After the audience changes the rooms are re-sorted and the top eight rebuilt from
        // allRooms. This path ignores the current category and search filters until applyFilters
        // next runs.
        sortRoomsByAudience(allRooms);
        visibleRooms.clear();
        for (int i = 0; i < Math.min(8, allRooms.size()); i++) {
            visibleRooms.add(allRooms.get(i));
        }
        roomAdapter.notifyDataSetChanged();
        // Stats are recomputed because the category audience totals depend on the new audience
        // values.
        updateStats();
    }

    /**
     * The dialog callbacks only show a toast built from a decoded prefix and the plan or room
     * name. They change no state.
     */
    private void onPlanBuyClick(VipPlan plan, DialogInterface dialog, int which) {
        Toast.makeText(this, codec.StringDecoder.decode("", "") + plan.name, Toast.LENGTH_SHORT).show();
    }

    private void onPlanNeutralClick(VipPlan plan, DialogInterface dialog, int which) {
        Toast.makeText(this, codec.StringDecoder.decode("", "") + plan.name + codec.StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
    }

    private void onRoomFollowClick(LiveRoom room, DialogInterface dialog, int which) {
        Toast.makeText(this, codec.StringDecoder.decode("", "") + room.name + codec.StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
    }

    /**
     * Subtracting r1 from r2 gives a descending order. With r1 at 25000 and r2 at 150000 the
     * result is 125000, which is positive, so r2 sorts first.
     */
    private static int compareByAudience(LiveRoom r1, LiveRoom r2) {
        return r2.audience - r1.audience;
    }

    /**
     * 辅助方法：显示套餐详情
     */
    private void showPlanDialog(VipPlan plan) {
        // 创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(plan.name);

        // 创建内容视图
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 10, 20, 10);

        // 添加图片
        ImageView image = new ImageView(this);
        image.setBackgroundColor(0xFFCCCCCC);
        image.setMinimumHeight(150);
        layout.addView(image);

        // 添加文字说明
        TextView info = new TextView(this);
        info.setText(codec.StringDecoder.decode("", "") + plan.name + "\n" +
                codec.StringDecoder.decode("", "") + plan.description + "\n" +
                codec.StringDecoder.decode("", "") + plan.price + "\n" +
                codec.StringDecoder.decode("", "") + plan.bonus + "\n"
        );
        info.setPadding(0, 10, 0, 10);
        layout.addView(info);

        builder.setView(layout);

        // 添加按钮
        builder.setPositiveButton(codec.StringDecoder.decode("", ""), (dialog, which) -> onPlanBuyClick(plan, dialog, which));

        builder.setNeutralButton(codec.StringDecoder.decode("", ""), (dialog, which) -> onPlanNeutralClick(plan, dialog, which));

        // A null listener means the negative button simply dismisses the dialog.
        builder.setNegativeButton(codec.StringDecoder.decode("", ""), null);

        // 显示对话框
        builder.show();
    }

    /**
     * 辅助方法：显示房间详情
     */
    private void showRoomDialog(LiveRoom room) {
        // 创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(room.name);

        // 创建内容视图
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 10, 20, 10);

        // 添加图片
        ImageView image = new ImageView(this);
        image.setBackgroundColor(0xFFCCCCCC);
        image.setMinimumHeight(200);
        layout.addView(image);

        // 添加文字说明
        TextView info = new TextView(this);
        info.setText(codec.StringDecoder.decode("", "") + room.name + "\n" +
                codec.StringDecoder.decode("", "") + room.category + "\n" +
                codec.StringDecoder.decode("", "") + room.subtitle + "\n" +
                codec.StringDecoder.decode("", "") + room.title + "\n" +
                codec.StringDecoder.decode("", "") + room.audience + "\n"
        );
        info.setPadding(0, 10, 0, 10);
        layout.addView(info);

        builder.setView(layout);

        // 添加按钮
        builder.setPositiveButton(codec.StringDecoder.decode("", ""), (dialog, which) -> onRoomFollowClick(room, dialog, which));
        builder.setNegativeButton(codec.StringDecoder.decode("", ""), null);

        // 显示对话框
        builder.show();
    }

    /**
     * 辅助方法：按观看量排序
     */
    private void sortRoomsByAudience(List<LiveRoom> rooms) {
        rooms.sort((r1, r2) -> compareByAudience(r1, r2));
    }

    /**
     * 辅助方法：应用筛选
     */
    private void applyFilters() {
        visibleRooms.clear();

        // 1. 分类筛选
        List<LiveRoom> filtered = new ArrayList<>();
        // Any other category keeps only rooms whose category string matches exactly, including
        // case.
        if (selectedCategory.equals(codec.StringDecoder.decode("", ""))) {
            filtered.addAll(allRooms);
        } else {
            for (LiveRoom room : allRooms) {
                if (room.category.equals(selectedCategory)) {
                    filtered.add(room);
                }
            }
        }

        // 2. 搜索筛选
        List<LiveRoom> searchFiltered = new ArrayList<>();
        if (searchQuery.isEmpty()) {
            searchFiltered.addAll(filtered);
        } else {
            for (LiveRoom room : filtered) {
                // The search is a case-insensitive substring match on the room's name, title or
                // subtitle. A match in any one of the three keeps the room.
                if (room.name.toLowerCase().contains(searchQuery.toLowerCase()) ||
                        room.title.toLowerCase().contains(searchQuery.toLowerCase()) ||
                        room.subtitle.toLowerCase().contains(searchQuery.toLowerCase())) {
                    searchFiltered.add(room);
                }
            }
        }

        // 3. 排序
        sortRoomsByAudience(searchFiltered);

        // 4. 显示前8个
        for (int i = 0; i < Math.min(8, searchFiltered.size()); i++) {
            visibleRooms.add(searchFiltered.get(i));
        }

        // 5. 更新UI
        roomAdapter.notifyDataSetChanged();
        updateStats();
    }

    /**
     * 辅助方法：更新分类标签高亮
     */
    private void updateCategoryHighlight() {
        for (int i = 0; i < categoryLayout.getChildCount(); i++) {
            View child = categoryLayout.getChildAt(i);
            if (child instanceof Button) {
                Button btn = (Button) child;
                String tag = (String) btn.getTag();
                btn.setBackgroundColor(tag.equals(selectedCategory) ?
                        Color.parseColor(codec.StringDecoder.decode("", "")) : 0xFFCCCCCC);
            }
        }
    }

    /**
     * 辅助方法：更新统计信息
     */
    private void updateStats() {
        // 计算分类房间数和观众数
        int totalCount = 0;
        int totalAudience = 0;
        int maxCount = 0;

        String maxCategory = "";
        for (Category category : categories) {
            int count = 0;
            int audience = 0;

            for (LiveRoom room : allRooms) {
                if (room.category.equals(category.name)) {
                    count++;
                    audience += room.audience;
                }
            }

            category.roomCount = count;
            category.totalAudience = audience;

            // 找最大分类
            if (audience > maxCount && !category.name.equals(codec.StringDecoder.decode("", ""))) {
                maxCount = audience;
                maxCategory = category.name;
            }
        }

        // 统计全部房间
        for (LiveRoom room : allRooms) {
            totalCount++;
            totalAudience += room.audience;
        }

        // 更新UI
        totalCountView.setText(codec.StringDecoder.decode("", "") + totalCount);
        totalAudienceView.setText(codec.StringDecoder.decode("", "") + totalAudience);
        topCategoryView.setText(codec.StringDecoder.decode("", "") + maxCategory);
    }

    /**
     * 数据模型类
     */
    public static class Category {
        public String name;
        public String description;
        public int roomCount;
        public int totalAudience;
        public int sortOrder;

        public Category(String name, String description, int roomCount, int totalAudience, int sortOrder) {
            this.name = name;
            this.description = description;
            this.roomCount = roomCount;
            this.totalAudience = totalAudience;
            this.sortOrder = sortOrder;
        }
    }

    /**
     * A mutable room record. audience is changed in place by onRefreshClick, and the other fields
     * are read by the filters, the grid cells and the room dialog.
     */
    public static class LiveRoom {
        public String name;
        public String category;
        public String title;
        public int audience;
        public String subtitle;
        public int roomId;

        public LiveRoom(String name, String category, String title, int audience, String subtitle, int roomId) {
            this.name = name;
            this.category = category;
            this.title = title;
            this.audience = audience;
            this.subtitle = subtitle;
            this.roomId = roomId;
        }
    }

    /**
     * A plan record. name and description appear in the grid cells, and all fields except level
     * are shown in the plan dialog.
     */
    public static class VipPlan {
        public String name;
        public String description;
        public int price;
        public int bonus;
        public int level;

        public VipPlan(String name, String description, int price, int bonus, int level) {
            this.name = name;
            this.description = description;
            this.price = price;
            this.bonus = bonus;
            this.level = level;
        }
    }

    /**
     * A banner record. title and subtitle are rendered in each pager page, and title is also used
     * in the click toast.
     */
    public static class Banner2 {
        public String title;
        public String subtitle;
        public int bannerId;

        public Banner2(String title, String subtitle, int bannerId) {
            this.title = title;
            this.subtitle = subtitle;
            this.bannerId = bannerId;
        }
    }

    /**
     * Renders each room with the platform's two-line list item: the name on the first line, and
     * the subtitle and audience with decoded text around them on the second. The stored list is
     * the activity's visibleRooms.
     */
    private class LiveRoomAdapter extends ArrayAdapter<LiveRoom> {
        private Context context;
        private List<LiveRoom> rooms;

        public LiveRoomAdapter(Context context, List<LiveRoom> rooms) {
            super(context, 0, rooms);
            this.context = context;
            this.rooms = rooms;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused, and only its texts are replaced, so no state from
            // the previous room survives.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
            }

            LiveRoom room = rooms.get(position);

            TextView name = convertView.findViewById(android.R.id.text1);
            TextView info = convertView.findViewById(android.R.id.text2);

            name.setText(room.name);
            info.setText(room.subtitle + codec.StringDecoder.decode("", "") + room.audience + codec.StringDecoder.decode("", ""));

            return convertView;
        }
    }

    /**
     * Same two-line rendering as the room adapter, showing the plan name, then the description and
     * price.
     */
    private class VipPlanAdapter extends ArrayAdapter<VipPlan> {
        private Context context;
        private List<VipPlan> plans;

        public VipPlanAdapter(Context context, List<VipPlan> plans) {
            super(context, 0, plans);
            this.context = context;
            this.plans = plans;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
            }

            VipPlan plan = plans.get(position);

            TextView name = convertView.findViewById(android.R.id.text1);
            TextView price = convertView.findViewById(android.R.id.text2);

            name.setText(plan.name);
            price.setText(plan.description + codec.StringDecoder.decode("", "") + plan.price + codec.StringDecoder.decode("", ""));

            return convertView;
        }
    }

    /**
     * Builds each banner page in code. Because instantiateItem returns the page view itself as the
     * key object, isViewFromObject can compare by identity and destroyItem can cast the key back
     * to a View.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        private Context context;
        private List<Banner2> banners;

        public BannerPagerAdapter(Context context, List<Banner2> banners) {
            this.context = context;
            this.banners = banners;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page is a vertical layout with a title, a subtitle and a coloured background. The
         * page is added to the container before it is returned, as PagerAdapter requires when the
         * view is used as its own key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.parseColor(codec.StringDecoder.decode("", "")));

            final Banner2 banner = banners.get(position);

            TextView title = new TextView(context);
            title.setText(banner.title);
            title.setTextSize(18);
            title.setPadding(16, 16, 16, 8);

            TextView subtitle = new TextView(context);
            subtitle.setText(banner.subtitle);
            subtitle.setPadding(16, 0, 16, 16);

            layout.addView(title);
            layout.addView(subtitle);

            // The click handler captures the final banner for this position, so each page reports
            // its own title.
            layout.setOnClickListener((View view) -> {showBannerToast(banner, view);});

            container.addView(layout);
            return layout;
        }

        private void showBannerToast(Banner2 banner, View view) {
            Toast.makeText(context, codec.StringDecoder.decode("", "") + banner.title, Toast.LENGTH_SHORT).show();
        }

        /**
         * Removes exactly the view created for this page, keeping the container in step with the
         * pages the ViewPager keeps alive.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }
}
