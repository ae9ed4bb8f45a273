/*
 * Builds cluster marker icons for map clustering. It picks a background bitmap by cluster size,
 * draws the count centred on a copy and returns it as centre-anchored marker options.
 */
package com.lorberex.q8;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import pl.mg6.android.maps.extensions.ClusteringSettings.IconDataProvider;

public class DemoIconProvider implements IconDataProvider {

    private static final int[] iconResIds = {R.drawable.cluster_1, R.drawable.cluster_2, R.drawable.cluster_3, R.drawable.cluster_4, R.drawable.cluster_5};
    /**
     * Exclusive upper bounds for each icon in iconResIds: sizes 1 to 9 use cluster_1, 10 to 99 use
     * cluster_2, and so on up to cluster_5 for 10000 and above.
     */
    private static final int[] clusterLimits = {10, 100, 1000, 10000, Integer.MAX_VALUE};

    private Paint textPaint;
    private Rect textBounds;
    private MarkerOptions markerOptions;
    private Bitmap[] icons;

    public DemoIconProvider(Resources res) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBounds = new Rect();
        markerOptions = new MarkerOptions().anchor(0.5f, 0.5f);
        icons = new Bitmap[iconResIds.length];
        for (int i = 0; i < iconResIds.length; i++) {
            icons[i] = BitmapFactory.decodeResource(res, iconResIds[i]);
        }
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Align.CENTER);
        textPaint.setTextSize(res.getDimension(R.dimen.map_text_size));
    }

    @Override
    public MarkerOptions getIconData(int clusterSize) {
        int i = 0;
        Bitmap icon;
        // Trace for 150: icons[0] is taken; 150>=10 so i=1 and icons[1] is taken; 150>=100 so i=2
        // and icons[2] is taken; 150<1000 stops the loop, leaving cluster_3.
        do {
        	icon = icons[i];
        } while (clusterSize >= clusterLimits[i++]);

        // Drawing on a mutable copy keeps the shared decoded bitmaps free of numbers, and Canvas
        // needs a mutable bitmap.
        icon = icon.copy(Config.ARGB_8888, true);
        String text = String.valueOf(clusterSize);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float x = icon.getWidth() / 2.0f;
        // Centres the text vertically. textBounds.top is negative, so with a 40px icon and bounds
        // from -12 to 0, y = (40-12)/2 + 12 = 26.
        float y = (icon.getHeight() - textBounds.height()) / 2.0f - textBounds.top;
        new Canvas(icon).drawText(text, x, y, textPaint);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(icon);
        // The same MarkerOptions object is returned on every call, with its icon replaced.
        return markerOptions.icon(descriptor);
    }
}
