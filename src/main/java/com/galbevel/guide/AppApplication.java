/*
 * Holds process-wide state for the app: one Volley request queue and Fresco, both set up in
 * onCreate, a list of live BaseActivity instances used as a stack, and login, user, org, token and
 * flag data. Store, user and org objects are turned into JSON with Gson and kept in preferences,
 * so they survive restarts. The guide info, go-home flag and goods filter map live only in fields
 * of the instance. The static helpers reach that instance through getInstance, which has a value
 * only after onCreate has run.
 */
package com.galbevel.guide;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galbevel.guide.R;
import com.galbevel.guide.constants.Constants;
import com.galbevel.guide.model.Guidance;
import com.galbevel.guide.model.Store;
import com.galbevel.guide.model.vo.OrgVO;
import com.galbevel.guide.model.vo.UserVO;
import com.galbevel.guide.ui.activity.base.BaseActivity;
import com.galbevel.guide.utils.PreferenceUtils;
import com.galbevel.guide.utils.StringUtils;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AppApplication extends Application {
    private static String TAG = "AppApplication";
    // 单例模式
    private static AppApplication instance;
    private static int mMainThreadId = -1;
    private static Thread mMainThread;
    private static Handler mMainThreadHandler;
    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the static helpers called later can find the instance; before this
        // line getInstance returns null.
        instance = this;
        mRequestQueue = Volley.newRequestQueue(this, null);
        // Fresco must be initialized before any Fresco image view is inflated.
        Fresco.initialize(this);
    }

    public RequestQueue getRequestQueue() {
        // Rebuilds the queue if the field is null, so callers always get a non-null queue.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this, null);
        }
        return mRequestQueue;
    }

    /**
     * Activity 管理
     */

    // 用list来模拟一个栈
    private List<BaseActivity> mActivityStack = new LinkedList<>();

    /**
     * 将activity添加到堆栈中
     */
    public void addActivity(BaseActivity activity) {
        // 把新的activity添加到栈顶
        mActivityStack.add(activity);
    }
    /**
     * 将activity移除堆栈
     */
    public void finishActivity(BaseActivity activity) {
        // remove drops only the first matching entry, and the contains check makes a call for an
        // untracked activity do nothing.
        if (mActivityStack.contains(activity)) {
            // 移除一个activity就是出栈
            mActivityStack.remove(activity);
        }
    }
    /**
     * 移除所有的activity
     *
     */
    public void finishAllActivity() {
        StringBuilder sb = new StringBuilder();
        sb.append("移除所有的activity:");
        // Null entries are skipped for finishing and logging but are still cleared below.
        for (Activity activity : mActivityStack) {
            if (activity != null) {
                sb.append("==").append(activity.getClass().getSimpleName()).append("==");
                activity.finish();
            }
        }
        Log.d(TAG,sb.toString());
        //清空栈
        mActivityStack.clear();
    }


    /**
     * 只保留栈底的activity，结束其余的activity
     *
     */
    public void toTopActivity(){
        // Runs from the top down to i=2, so index 0, the bottom entry, is never finished; finish()
        // takes each finished entry out of the list, and the bottom entry stays tracked.
        for (int i=mActivityStack.size(); i>=2; i-- ){
            if(mActivityStack.get(i-1) != null){
                mActivityStack.get(i-1).finish();
            }
        }
        // Drops every entry above the bottom one from the list. With 3 entries it clears indices 1
        // and 2. With 0 entries min(1,0)=0, so the range is empty.
        mActivityStack.subList(Math.min(1, mActivityStack.size()), mActivityStack.size()).clear();
    }

    /**
     * 只保留最后一个activity，结束其余的activity
     *
     */
    public void finishOtherActivity(){
        // Finishes indices size-2 down to 0 and leaves the last entry running. For example, with 4
        // entries it finishes 2, 1 and 0. Only the last entry stays in the list.
        for (int i=mActivityStack.size()-1; i >= 1; i-- ){
            if(mActivityStack.get(i-1) != null){
                mActivityStack.get(i-1).finish();
            }
        }
        // With an empty list max(0,-1)=0 gives an empty range, so nothing is cleared.
        mActivityStack.subList(0, Math.max(0, mActivityStack.size() - 1)).clear();
    }

    /**
     * 结束上一个activity
     *
     */
    public void finishLastActivity(){
        // Finishes the entry just below the top but leaves it in the list; at least two entries
        // must be tracked for this index to exist.
        if(mActivityStack.get(mActivityStack.size()-2) != null){
            mActivityStack.get(mActivityStack.size()-2).finish();
        }
    }

    /**
     * 获取当前的activity
     */
    public BaseActivity getCurretActivity() {

        // The top of the stack is the last element, so at least one activity must be tracked.
        return mActivityStack.get(mActivityStack.size() - 1);
    }

    /**
     * 获取主线程的id
     */
    public static int getMainThreadId() {
        return mMainThreadId;
    }

    /**
     * 获取主线程
     */
    public static Thread getMainThread() {
        return mMainThread;
    }



    public static void setStoreInfo(Store store) {
        // The whole Store is saved as JSON under storeinfo, the same key that isLogin and logout
        // use.
        PreferenceUtils.setPrefString(AppApplication.getInstance(), "storeinfo", new Gson().toJson(store));
    }

    public static Store getStoreInfo() {
        // With nothing saved, the "{}" default makes Gson return an empty Store, not null.
        return new Gson().fromJson(PreferenceUtils.getPrefString(AppApplication.getInstance(), "storeinfo", "{}"), Store.class);
    }

    public static String getShopNo() {
        // Reads the code from the saved Store; before any store is saved, this is the code of an
        // empty Store.
        return new Gson().fromJson(PreferenceUtils.getPrefString(AppApplication.getInstance(), "storeinfo", "{}"), Store.class).getCode();
    }

    public static boolean isLogin() {
        // Login state only means that a storeinfo entry exists, whatever its content.
        return PreferenceUtils.hasKey(AppApplication.getInstance(), "storeinfo");
    }

    public static void logout() {
        // Only storeinfo is removed; userinfo, selectOrg and token stay in preferences.
        PreferenceUtils.removePrefString(AppApplication.getInstance(), "storeinfo");
    }

    // 向导信息
    private Guidance guidance = null;

    public static void setGuideInfo(Guidance guidance) {
        // Kept in memory only, so guide mode ends when the process ends.
        getInstance().guidance = guidance;
    }

    public static Guidance getGuideInfo() {
        return getInstance().guidance;
    }

    public void setUser(UserVO user) {
        PreferenceUtils.setPrefString(this, "userinfo", new Gson().toJson(user));
    }

    public UserVO getUserInfo() {
        // An empty stored string means no user was saved and yields null; otherwise the JSON is
        // parsed into a UserVO.
        return StringUtils.isEmpty(PreferenceUtils.getPrefString(this, "userinfo", ""))
                ? null
                : new Gson().fromJson(PreferenceUtils.getPrefString(this, "userinfo", "{}"), UserVO.class);
    }

    public void setOrg(OrgVO org) {
        PreferenceUtils.setPrefString(this, "selectOrg", new Gson().toJson(org));
    }

    public OrgVO getOrg() {
        // Same pattern as getUserInfo, under the selectOrg key.
        return StringUtils.isEmpty(PreferenceUtils.getPrefString(this, "selectOrg", ""))
                ? null
                : new Gson().fromJson(PreferenceUtils.getPrefString(this, "selectOrg", "{}"), OrgVO.class);
    }

    public void setToken(String token) {
        // The refresh time is now plus 6 hours: 6*60*60*1000 = 21,600,000 ms, saved next to the
        // token.
        Long time = System.currentTimeMillis() + 6 * 60 * 60 * 1000;
        PreferenceUtils.setPrefLong(this, "refreshTime", time);
        PreferenceUtils.setPrefString(this, "token", token);
    }
    public long getRefreshTime() {
        // Returns 0 when no token has been saved yet.
        return PreferenceUtils.getPrefLong(this, "refreshTime", 0);
    }
    public String getToken() {
        return PreferenceUtils.getPrefString(this, "token", "");
    }

    /**
     * This initializer runs when the object is constructed, before onCreate assigns the queue, so
     * it does not overwrite it.
     */
    private RequestQueue mRequestQueue = null;

    public static int getGuideBgColor() {
        // Picks the female colour resource when the guide's sex equals CUSTOMER_FEMALE, else the
        // main colour. It calls getSex on the stored guidance, so guide mode must be active.
        return Constants.CUSTOMER_FEMALE.equals(getGuideInfo().getSex()) ? R.color.main_color_female : R.color.main_color;
    }

    /**
     * 获取向导称呼
     */
    public static String getGuidanceName() {
        Guidance guidance = getGuideInfo();
        if (guidance == null) {
            return "顾客";
        }
        // Appends 女士 when sex equals CUSTOMER_FEMALE and 先生 otherwise, including for a null sex,
        // since equals is called on the constant.
        return guidance.getName() + (Constants.CUSTOMER_FEMALE.equals(guidance.getSex()) ? "女士" : "先生");
    }
    /**
     * 是否是向导模式
     */
    public static boolean isGuideMode() {
        return getGuideInfo() != null;
    }

    public static void logoutGuideMode() {
        setGuideInfo(null);
    }

    /**
     * 是否尚未申请过系统权限
     */
    public boolean isFirstPermission() {
        // Defaults to true until setFirstPermission writes false.
        return PreferenceUtils.getPrefBoolean(this, "isFirstPermission", true);
    }
    /**
     * 标记已申请过系统权限
     */
    public void setFirstPermission() {
        PreferenceUtils.setPrefBoolean(this, "isFirstPermission", false);
    }

    /**
     * 是否返回首页
     */
    private boolean goHomeFlag = false;
    public static boolean isGoHome() {

        return getInstance().goHomeFlag;
    }
    public static void setGoHome(boolean goHomeFlag) {
        getInstance().goHomeFlag = goHomeFlag;
    }
    /**
     * 商品过滤条件
     */
    private Map<String, Object> goodsFiltrateMap;
    /**
     * 商品过滤条件
     */
    public Map<String, Object> getGoodsFiltrateMap(){
        return goodsFiltrateMap;
    }

    public void setGoodsFiltrateMap(Map<String, Object> goodsFiltrateMap) {
        // Stores the caller's map reference, so later changes to that map show through
        // getGoodsFiltrateMap.
        this.goodsFiltrateMap = goodsFiltrateMap;
    }
}
