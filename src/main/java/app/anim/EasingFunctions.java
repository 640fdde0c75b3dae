/*
 * Maps a progress value through one of the named easing curves. compute switches on the EasingType
 * and either forwards to a private curve helper or evaluates a sine curve inline. The polynomial
 * families share easeIn, easeOut and easeInOut with exponents 2 to 5, and the bounce in-out case
 * is assembled from bounceIn and bounceOut. The helpers are pure and stateless and expect input in
 * 0..1, and back and elastic curves return values outside 0..1 for some inputs.
 */
package app.anim;

import androidx.annotation.NonNull;

class EasingFunctions {
    /**
     * A constant with no case falls out of the switch and gets the input back unchanged, which is
     * linear. A null easing throws NullPointerException at the switch.
     */
    static float compute(@NonNull EasingType easing, float input) {
        switch (easing) {
            case BACK_IN:
                return backIn(input);
            case BACK_OUT:
                return backOut(input);
            case BACK_IN_OUT:
                return backInOut(input, 1.7f);
            case BOUNCE_IN:
                return bounceIn(input);
            case BOUNCE_OUT:
                return bounceOut(input);
            case BOUNCE_IN_OUT:
                // The first half runs bounceIn over the doubled input, scaled into 0..0.5. The
                // second half runs bounceOut over the shifted input, lifted into 0.5..1. At input
                // 0.5 the second branch gives bounceOut(0)*0.5+0.5 = 0.5, so the halves meet.
                if (input < 0.5f) {
                    return bounceIn(input * 2) * 0.5f;
                }
                return bounceOut(input * 2 - 1) * 0.5f + .5f;
            case CIRC_IN:
                return circularEaseIn(input);
            case CIRC_OUT:
                return circularEaseOut(input);
            case CIRC_IN_OUT:
                return circularEaseInOut(input);
            case EASE_IN_EXPO:
                return exponentialIn(input);
            case EASE_OUT_EXPO:
                return exponentialOut(input);
            case EASE_IN_OUT_EXPO:
                return exponentialInOut(input);
            case ELASTIC_IN:
                return elasticIn(input, 1, .3);
            case ELASTIC_OUT:
                return elasticOut(input, 1, .3);
            case ELASTIC_IN_OUT:
                return elasticInOut(input, 1, .45);
            case QUAD_IN:
                return easeIn(input, 2);
            case QUAD_OUT:
                return easeOut(input, 2);
            case QUAD_IN_OUT:
                return easeInOut(input, 2);
            case CUBIC_IN:
                return easeIn(input, 3);
            case CUBIC_OUT:
                return easeOut(input, 3);
            case CUBIC_IN_OUT:
                return easeInOut(input, 3);
            case QUART_IN:
                return easeIn(input, 4);
            case QUART_OUT:
                return easeOut(input, 4);
            case QUART_IN_OUT:
                return easeInOut(input, 4);
            case QUINT_IN:
                return easeIn(input, 5);
            case QUINT_OUT:
                return easeOut(input, 5);
            case QUINT_IN_OUT:
                return easeInOut(input, 5);
            case SINE_IN:
                return (float) (1 - Math.cos(input * Math.PI / 2));
            case SINE_OUT:
                return (float) Math.sin(input * Math.PI / 2);
            case SINE_IN_OUT:
                return (float) ((Math.cos(input * Math.PI) - 1) * -0.5);
        }
        return input;
    }

    /**
     * Overshoot form t*t*((s+1)*t - s) with s fixed at 1.7, so 2.7 is s+1. For example, t=0.5
     * gives 0.25*(1.35-1.7) = -0.0875, dipping below 0 before the curve reaches 1 at t=1.
     */
    private static float backIn(float t) {
        return (float) (t * t * (t * 2.7 - 1.7));
    }

    private static float backOut(float t) {
        float f = t - 1;
        return (float) (f * f * (f * 2.7 + 1.7) + 1);
    }

    private static float backInOut(float t, float s) {
        // The passed overshoot is scaled by 1.525, so compute's 1.7 becomes 2.5925. For example,
        // t=0.25 doubles to 0.5 and gives 0.5*0.25*(3.5925*0.5-2.5925), about -0.0995.
        s = (float) (s * 1.525);
        if ((t *= 2) < 1) {
            return (float) (0.5 * (t * t * ((s + 1) * t - s)));
        }
        return (float) (0.5 * ((t -= 2) * t * ((s + 1) * t + s) + 2));
    }

    private static float bounceIn(float t) {
        return 1 - bounceOut(1 - t);
    }

    /**
     * Four parabolic arcs with coefficient 7.5625, which is 2.75 squared, split at 1/2.75, 2/2.75
     * and 2.5/2.75, and each later arc dips less. At t=1, f = 0.125/2.75, so 7.5625*f*f + 0.984375
     * = 1.
     */
    private static float bounceOut(float t) {
        double d = t;
        if (d < (1 / 2.75)) {
            return (float) (7.5625 * d * d);
        }
        if (d < (2 / 2.75)) {
            double f = (float) (d - (1.5 / 2.75));
            return (float) (7.5625 * f * f + .75);
        }
        if (d < 2.5 / 2.75) {
            double f = (float) (d - (2.25 / 2.75));
            return (float) (7.5625 * f * f + .9375);
        }
        double f = (float) (d - (2.625 / 2.75));
        return (float) (7.5625 * f * f + .984375);
    }

    /**
     * Any |t| > 1 makes the square-root argument negative and yields NaN. For example, t=0.5 gives
     * 1 - sqrt(0.75), about 0.134.
     */
    private static float circularEaseIn(float t) {
        return (float) -(Math.sqrt(1 - t * t) - 1);
    }

    private static float circularEaseOut(float t) {
        float f = t - 1;
        return (float) Math.sqrt(1 - f * f);
    }

    private static float circularEaseInOut(float t) {
        float f = t * 2;
        if (f < 1) {
            return (float) ((Math.sqrt(1 - f * f) - 1) * -0.5);
        }
        float f2 = f - 2;
        return (float) ((Math.sqrt(1 - f2 * f2) + 1) * 0.5);
    }

    private static float exponentialIn(float t) {
        return (float) Math.pow(2, (t - 1) * 10);
    }

    private static float exponentialOut(float t) {
        return (float) -Math.pow(2, t * -10) + 1;
    }

    private static float exponentialInOut(float t) {
        float f = t * 2;
        float f2 = f - 1;
        if (f < 1) {
            return (float) Math.pow(2, f2 * 10) * 0.5f;
        }
        return (float) (-Math.pow(2, f2 * -10) + 2) * 0.5f;
    }

    private static float elasticIn(float t, double a, double p) {
        if (t == 0 || t == 1) return t;
        // s shifts the sine phase. With a=1, asin(1) is pi/2, so s = p/4, which is 0.075 for
        // p=0.3. An amplitude below 1 pushes 1/a past 1, and asin then returns NaN.
        double s = p / (2 * Math.PI) * Math.asin(1 / a);
        // t -= 1 is evaluated inside the pow argument first, so the sine term also sees the
        // decremented t.
        return (float) -(a * Math.pow(2, 10 * (t -= 1)) * Math.sin((t - s) * (2 * Math.PI) / p));
    }

    /**
     * Unlike elasticIn and elasticOut, the endpoints are not pinned: t=0 and t=1 land within
     * 0.5*2^-10 of 0 and 1.
     */
    private static float elasticInOut(float t, double a, double p) {
        double s = p / (2 * Math.PI) * Math.asin(1 / a);
        float f = t * 2;
        if (f < 1) {
            return (float) (-0.5 * (a * Math.pow(2, 10 * (f -= 1)) * Math.sin((f - s) * (2 * Math.PI) / p)));
        }
        return (float) (a * Math.pow(2, -10 * (f -= 1)) * Math.sin((f - s) * (2 * Math.PI) / p) * 0.5 + 1);
    }

    private static float elasticOut(float t, double a, double p) {
        if (t == 0 || t == 1) return t;
        double s = p / (2 * Math.PI) * Math.asin(1 / a);
        return (float) (a * Math.pow(2, -10 * t) * Math.sin((t - s) * (2 * Math.PI) / p) + 1);
    }

    private static float easeIn(float t, double e) {
        return (float) Math.pow(t, e);
    }

    /**
     * Cubic example: input 0.25 doubles to 0.5 and gives 0.5*0.125 = 0.0625. Input 0.75 doubles to
     * 1.5 and gives 1 - 0.5*0.125 = 0.9375, mirroring it.
     */
    private static float easeInOut(float t, double e) {
        t *= 2;
        return t < 1 ? (float) (0.5 * Math.pow(t, e)) :
                (float) (1 - Math.abs(0.5 * (Math.pow((2 - t), e))));
    }

    private static float easeOut(float t, double e) {
        return (float) (1 - (Math.pow(1 - t, e)));
    }
}
