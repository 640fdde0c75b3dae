/*
 * Collects screen, resource and view helpers. They read resources through the context from
 * AppUtils.getContext, via getContext2, so callers need not supply one. Unit conversions scale by
 * display density, and screen size and ratio come from the real display metrics. Bar answers
 * combine a named system resource, a reflected system property and reflected fields of the
 * window's decor view; getStatusBarHeight needs both hasNavigationBar and getSystemUiFlags to
 * agree. The only mutable state is lastClickTime, which every caller of isFastDoubleClick shares.
 */
package com.fenlelia.vip.baselib.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.flyco.tablayout.SlidingTabLayout

import constants.AppConstants
import res.R

 object DensityUtils {
    fun getContext2(): Context {
        return AppUtils.getContext()
    }
    /**
     * Keeps the +0.5 rounding offset in the float result, so 10dp at density 3.0 returns 30.5.
     */
    @JvmStatic
    fun dpToPx(dp:Float):Float{
        val density=getContext2().resources.displayMetrics.density
        return dp*density+0.5f
    }
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5
     * + 0.5 = 28.0, returned as 28.
     */
    @JvmStatic
    fun dp2px(dpValue:Int):Int{
        val context=getContext2()
        val scale=context.resources.displayMetrics.density
        return (dpValue*scale+0.5f).toInt()
    }
    /**
     * scaledDensity includes the user's font scale, so the result follows the system font size.
     */
    fun sp2px(dpValue:Float):Float{
        val context=getContext2()
        val scale=context.resources.displayMetrics.scaledDensity
        return (dpValue*scale+0.5f)
    }
    fun getDrawable(@DrawableRes drawableId:Int):Drawable?{
        return AppUtils.getDrawable(drawableId)
    }
    /**
     * Returns null when the drawable cannot be loaded; with a null context the wrapped drawable
     * comes back untinted.
     */
    @JvmStatic
    fun getTintedDrawable(context: Context?,@DrawableRes drawableId:Int,@ColorRes colorId:Int):Drawable?{
        val sourceDrawable=getDrawable(drawableId)
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        val drawableCopy=sourceDrawable?.mutate()
        return drawableCopy?.let {
            val wrapped=DrawableCompat.wrap(it)
            context?.let { context ->
                DrawableCompat.setTint(wrapped,AppUtils.getColor(context,colorId))
            }
            wrapped
        }
    }
    fun getColor(@ColorRes colorId:Int):Int{
        return ContextCompat.getColor(getContext2(),colorId)
    }
    fun getString(@StringRes stringId:Int):String{
        return AppUtils.getString(stringId)?:""
    }
    /**
     * getRealMetrics measures the whole display, including areas under system bars.
     */
    @JvmStatic
    fun getScreenHeight():Int{
        val metrics = DisplayMetrics()
        val windowManager = getContext2().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(metrics)//获取到屏幕的高宽，单位是像素
        return metrics.heightPixels
    }

    @JvmStatic
    fun getScreenWidth():Int{
        val metrics = DisplayMetrics()
        val windowManager = getContext2().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(metrics)//获取到屏幕的高宽，单位是像素
        return metrics.widthPixels
    }

    /**
     * Starts from a boolean resource found by the AppConstants names (false when the id is 0),
     * then lets a reflectively read system property override it: "1" forces false, "0" forces
     * true, and any other value keeps the resource answer.
     */
    fun hasNavigationBar():Boolean{
        val Resources=getContext2().resources
        val id=Resources.getIdentifier(AppConstants.NAV_BAR_RES_NAME,AppConstants.NAV_BAR_RES_TYPE,AppConstants.NAV_BAR_RES_PACKAGE)
        var hasNav=false
        if(id>0){
            hasNav=Resources.getBoolean(id)
        }
        try {
            val c=Class.forName(AppConstants.PROP_CLASS_NAME)
            val m=c.getMethod(AppConstants.PROP_GETTER_NAME,String::class.java)
            val systemPropVal=m.invoke(c,AppConstants.PROP_KEY) as String
            hasNav = when(systemPropVal){
                "1"->false
                "0"->true
                else->hasNav
            }
        }catch (e:Exception){
            // A reflection failure is only logged, so the resource answer stands.
            e.printStackTrace()
        }
        return hasNav
    }

    /**
     * Index 0 is true when FLAG_FULLSCREEN is unset; index 1 needs the hide-navigation bit absent,
     * system bar backgrounds drawn and a positive decor field value. A null window yields [true,
     * true].
     */
    fun getSystemUiFlags(window:Window?):BooleanArray{
        var statusVisibleTemp=true
        val rtn= booleanArrayOf(true,true)
        window?:return rtn
        window.attributes?.let {
            rtn[0]=(it.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)!= WindowManager.LayoutParams.FLAG_FULLSCREEN
            // Infix or and and bind left to right, so both visibility values are merged before
            // masking with SYSTEM_UI_FLAG_HIDE_NAVIGATION.
            statusVisibleTemp=((window.decorView as ViewGroup).windowSystemUiVisibility or it.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)!=View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    && (it.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)==WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        }
        val decorView=window.decorView
        val decorClazz=decorView.javaClass
        var statusBarHeight1=0

        // getDeclaredField searches only the decor view's own class; a missing field or failed
        // read leaves that height at 0.
        try {
            val method=decorClazz.getDeclaredField(AppConstants.DECOR_HEIGHT_FIELD)
            method.isAccessible=true
            statusBarHeight1=method.getInt(decorView)
        }catch (e:Exception){
            e.printStackTrace()
        }
        var statusBarHeight2=0

        try {
            val method=decorClazz.getDeclaredField(AppConstants.DECOR_HEIGHT_FIELD_ALT)
            method.isAccessible=true
            statusBarHeight2=method.getInt(decorView)
        }catch (e:Exception){
            e.printStackTrace()
        }
        var statusBarHeight3=0

        try {
            val method=decorClazz.getDeclaredField(AppConstants.DECOR_HEIGHT_FIELD_FALLBACK)
            method.isAccessible=true
            statusBarHeight3=method.getInt(decorView)
        }catch (e:Exception){
            e.printStackTrace()
        }
        // The first value wins when non-zero; otherwise the second, then the third, is used if
        // positive: 0, 0, 63 gives 63, and 48, 0, 63 gives 48.
        val statusBarHeight =if(statusBarHeight1 ==0 && statusBarHeight2 >0) statusBarHeight2 else if(statusBarHeight1 ==0 && statusBarHeight3 >0) statusBarHeight3 else statusBarHeight1
        rtn[1] = statusVisibleTemp && statusBarHeight>0
        return rtn
    }

    /**
     * Returns 0 unless both checks pass, and each call repeats all their reflection.
     */
    fun getStatusBarHeight(window: Window?):Int{
        val resources = getContext2().resources
        return if(hasNavigationBar() && getSystemUiFlags(window)[1]){
            val resourceId=resources.getIdentifier(AppConstants.BAR_HEIGHT_RES_NAME,AppConstants.BAR_HEIGHT_RES_TYPE,AppConstants.BAR_HEIGHT_RES_PACKAGE)
            resources.getDimensionPixelSize(resourceId)
        }else{
            0
        }
    }

    /**
     * Reads the same named dimension as getStatusBarHeight without the visibility checks.
     */
    fun getNavBarHeight(): Int {
        val navResourceId = getContext2().resources.getIdentifier(AppConstants.BAR_HEIGHT_RES_NAME, AppConstants.BAR_HEIGHT_RES_TYPE, AppConstants.BAR_HEIGHT_RES_PACKAGE)
        if (navResourceId > 0) {
            return getContext2().resources.getDimensionPixelSize(navResourceId)
        }
        return -1 // Default or error value
    }


    //获取当前界面机型屏幕比例
    fun getRatioIds(): Array<Int>{
        // Integer division keeps three digits of height over width: 1080 x 2340 gives 2166,
        // nearest the fourth reference, and 1080 x 1920 gives 1777. In landscape the value drops
        // below 1000, so index 0 is chosen.
        val screenHeight=getScreenHeight()
        val screenWidth=getScreenWidth()
        val screenRatio=1000*screenHeight/screenWidth
        val arrayTap= arrayOf(
            kotlin.math.abs(screenRatio-1675),
            kotlin.math.abs(screenRatio-1777),
            kotlin.math.abs(screenRatio-2000),
            kotlin.math.abs(screenRatio-2166)
        )
        // indexOf returns the first index on a tie, so equal distances favour the earlier
        // reference.
        val minRatioIndex=arrayTap.indexOf(arrayTap.minOrNull()?:0)
        // Index 1 has no branch and shares the else set.
        return when(minRatioIndex){
            0-> arrayOf(R.mipmap.mju, R.mipmap.mjo,R.mipmap.mjb )
            2-> arrayOf(R.mipmap.mj_, R.mipmap.mjw,R.mipmap.mjt ) //18:9
            3-> arrayOf(R.mipmap.mjx, R.mipmap.mjf,R.mipmap.mjq ) //19.5:9
            else -> arrayOf(R.mipmap.mjz, R.mipmap.mjv,R.mipmap.mja ) // 16:9
        }
    }
    /**
     * Records the current time even when returning true, so taps kept under a second apart all
     * count as fast; the first call returns false because lastClickTime starts at 0.
     */
    fun isFastDoubleClick():Boolean{
        val time=System.currentTimeMillis()
        val timeDiff=time-lastClickTime
        lastClickTime =time
        return timeDiff<1000
    }
    fun isPortrait():Boolean{
        return getContext2().resources.configuration.orientation==Configuration.ORIENTATION_PORTRAIT
    }
    fun getContentView(activity: Activity):ViewGroup{
        return activity.findViewById(android.R.id.content)
    }

    private var lastClickTime = 0L

    /**
     * 扩大view的触摸和点击响应范围,最大不超过其父View范围
     *
     * @param view
     */
    fun expandClickArea(view: View) {
        // Throws if the view has no parent or the parent is not a ViewGroup.
        val parentLinearLayout = view.parent as ViewGroup
        // Posting defers reading the hit rect and measured size instead of reading them at once.
        parentLinearLayout.post {
            expandTouchArea(view, parentLinearLayout)
        }
    }

    /**
     * 扩大view的触摸和点击响应范围,最大不超过其父View范围
     *
     * @param view
     * @param parentView
     */
    private fun expandTouchArea(view: View, parentView: ViewGroup) {
        // Grows the hit rect by half the measured size on each side, doubling it: a 100 x 40 view
        // gets a 200 x 80 area centred on it.
        val rect = Rect()
        view.getHitRect(rect)
        rect.top -= view.measuredHeight / 2
        rect.bottom += view.measuredHeight / 2
        rect.left -= view.measuredWidth / 2
        rect.right += view.measuredWidth / 2
        // A ViewGroup holds one TouchDelegate, so expanding a second child of the same parent
        // replaces the first one's area.
        parentView.touchDelegate = TouchDelegate(rect, view)
    }
    @JvmStatic
    fun setVisibilityIfChanged(view: View?,visibility: Int){
        if(view!=null && view.visibility!=visibility){
            view.visibility=visibility
        }
    }
    fun isViewVisible(view: View?):Boolean{
        return view!=null && view.visibility==View.VISIBLE
    }
    fun setViewVisible(view: View?){
        if(view!=null && view.visibility!=View.VISIBLE){
            setVisibilityInternal(view,View.VISIBLE)
        }
    }
    fun setViewGone(view: View?){
        if(view!=null && view.visibility!=View.GONE){
            setVisibilityInternal(view,View.GONE)
        }
    }
    /**
     * VISIBLE and GONE are rechecked before setting; other values such as INVISIBLE are assigned
     * unconditionally.
     */
    private fun setVisibilityInternal(view:View,visibility:Int){
        when(visibility){
            View.VISIBLE->{
                if(view.visibility!=View.VISIBLE){
                    view.visibility=View.VISIBLE
                }
            }
            View.GONE->{
                if(view.visibility!=View.GONE){
                    view.visibility=View.GONE
                }
            }
            else->{
                view.visibility=visibility
            }
        }
    }
    /**
     * false maps to GONE, so the view also gives up its layout space.
     */
    fun setVisible(view: View?,visible: Boolean){
        if(visible){
            setViewVisible(view)
        }else{
            setViewGone(view)
        }
    }
    /**
     * For each tab whose message view sits in a RelativeLayout, the sibling R.id.v8 TextView gets
     * mp3 on the selected position and mp1 elsewhere; an out-of-range position leaves every tab on
     * mp1.
     */
    fun updateTabMsgBackground(position:Int,tabLayout:SlidingTabLayout){
        val tabCounts=tabLayout.tabCount
        for(i in 0 until tabCounts){
            val tabView:View=tabLayout.getMsgView(i)
            if(tabView.layoutParams is RelativeLayout.LayoutParams && tabView.parent is ViewGroup){
                val parentView=tabView.parent as ViewGroup
                if(parentView.findViewById<View>(R.id.v8)!=null){
                    if(position==i){
                        parentView.findViewById<TextView>(R.id.v8).setBackgroundResource(R.drawable.mp3)
                    }else{
                        parentView.findViewById<TextView>(R.id.v8).setBackgroundResource(R.drawable.mp1)
                    }
                }
            }
        }
    }
    /**
     * Same walk, using mp9 for the selected tab and mpm for the rest.
     */
    fun updateTabMsgBackgroundAlt(position:Int,tabLayout:SlidingTabLayout){
        val tabCounts=tabLayout.tabCount
        for(i in 0 until tabCounts){
            val tabView:View=tabLayout.getMsgView(i)
            if(tabView.layoutParams is RelativeLayout.LayoutParams && tabView.parent is ViewGroup){
                val parentView=tabView.parent as ViewGroup
                if(parentView.findViewById<View>(R.id.v8)!=null){
                    if(position==i){
                        parentView.findViewById<TextView>(R.id.v8).setBackgroundResource(R.drawable.mp9)
                    }else{
                        parentView.findViewById<TextView>(R.id.v8).setBackgroundResource(R.drawable.mpm)
                    }
                }
            }
        }
    }
}
