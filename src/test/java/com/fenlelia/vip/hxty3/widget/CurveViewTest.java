package com.fenlelia.vip.hxty3.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenlelia.vip.hxty3.model.dota.EconomicXp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The economy and experience curves of a Dota match (DotaCurveLayout hands the points over): at the start of a
 * match every value is 0, and the points lie on the chart's bottom line, the 0 of its scale.
 */
@RunWith(RobolectricTestRunner.class)
public class CurveViewTest {

    @Test
    public void pointsOfAllZeroValuesLieOnTheBottomLine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CurveView curve = new CurveView(activity);
        List<EconomicXp> points = new ArrayList<>();
        for (int timing = 0; timing <= 120; timing += 60) {
            EconomicXp point = new EconomicXp();
            point.setTiming(timing);
            points.add(point);
        }
        curve.setDataList(points);
        curve.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        curve.layout(0, 0, 320, 200);
        curve.draw(new Canvas(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)));

        float density = activity.getResources().getDisplayMetrics().density;
        float bottomLine = (int) (8 * density + 0.5f) + 5 * (int) (22 * density + 0.5f);
        for (EconomicXp point : points) {
            assertEquals("economy at " + point.getTiming(), bottomLine, point.getEconomicY(), 0.01f);
            assertEquals("experience at " + point.getTiming(), bottomLine, point.getXpY(), 0.01f);
        }
    }
}
