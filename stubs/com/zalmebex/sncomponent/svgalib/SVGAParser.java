// Stand-in for SVGAPlayer's SVGAParser under the sncomponent package (not served): the same
// reading as SvgaParser, with SVGAPlayer's completion callback.
package com.zalmebex.sncomponent.svgalib;

import android.content.Context;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Kotlin-style companion: shareParser() gives the shared parser. */
    public static class Companion {
        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    private static final SVGAParser SHARED = new SVGAParser();
    public static final Companion Companion = new Companion();

    public void init(Context context) {
        SvgaParser.shareParser().init(context);
    }

    public void decodeFromAssets(String assetName, ParseCompletion completion) {
        SvgaParser.shareParser().decodeFromAssets(assetName, new SvgaParser.SvgaParseCallback() {
            @Override
            public void onComplete(SvgaVideoEntity videoItem) {
                completion.onComplete((SVGAVideoEntity) videoItem);
            }

            @Override
            public void onError() {
                completion.onError();
            }
        });
    }
}
