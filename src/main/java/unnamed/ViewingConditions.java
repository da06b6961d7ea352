/*
 * Holds precomputed viewing-condition factors for a color appearance model, with DEFAULT built
 * once in the static initializer. The initializer turns the white point into RGB responses,
 * derives a clamped adaptation degree and per-channel gains, computes the luminance-level factor
 * and the background factors, then compresses the adapted white to get the white's achromatic
 * response. The constructor only stores the values it is given.
 */
package unnamed;

/**
 * 辐色环中观察条件的模型。
 */
public final class ViewingConditions {

    /**
     * sRGB默认观察条件。
     */
    public static final ViewingConditions DEFAULT;

    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float n;
    public final float fl;
    public final float flRoot;
    public final float z;
    public final float[] rgbD;

    static {
        float[] whitePoint = CamConstants.WHITE_POINT;
        // Every later factor depends on this adapting luminance, scaled from the reference
        // luminance and divided by 100.
        float adaptingLuminance = (float) (CamConstants.getReferenceLuminance() * 63.66197723675813 / 100.0);
        float[][] rgbMatrix = CamConstants.RGB_MATRIX;
        // Each channel is one row of RGB_MATRIX dotted with the white point.
        float rW = whitePoint[0] * rgbMatrix[0][0]
                + whitePoint[1] * rgbMatrix[0][1]
                + whitePoint[2] * rgbMatrix[0][2];
        float gW = whitePoint[0] * rgbMatrix[1][0]
                + whitePoint[1] * rgbMatrix[1][1]
                + whitePoint[2] * rgbMatrix[1][2];
        float bW = whitePoint[0] * rgbMatrix[2][0]
                + whitePoint[1] * rgbMatrix[2][1]
                + whitePoint[2] * rgbMatrix[2][2];

        //由周围环境因素来决定诱导因素
        float c = 1.0f >= 0.9 ? 0.69f : 0.655f;

        //通过亮度百分比来取的因素
        float d = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        // c is always 0.69 since 1.0f >= 0.9 holds; d is 1 - 0.2777778*exp((-L-42)/92) for
        // adapting luminance L, e.g. L=50 gives about 0.898, then clamped to [0, 1].
        if (d > 1.0) {
            d = 1.0f;
        } else if (d < 0.0) {
            d = 0.0f;
        }
        // Gains blend full adaptation (100/W) with none (1): d=1 gives 100/rW and so on, d=0 gives
        // 1 for every channel.
        float[] rgbDPoint =
                {
                        100.0f / rW * d + 1.0f - d,
                        100.0f / gW * d + 1.0f - d,
                        100.0f / bW * d + 1.0f - d
                };
        // k = 1/(5L+1) and fl = 0.1*(1-k^4)^2*cbrt(5L) + k^4*L; e.g. L=0 gives k=1 and fl=0.
        float kRgb = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float kr4 = kRgb * kRgb * kRgb * kRgb;
        float oneMinusK4 = 1.0f - kr4;
        float fl = 0.1f * oneMinusK4 * oneMinusK4 * (float) Math.cbrt(adaptingLuminance * 5.0) + kr4 * adaptingLuminance;
        // n compares the reference luminance with the white's Y component; nbb = 0.725/n^0.2, so
        // n=1 gives 0.725.
        float n = CamConstants.getReferenceLuminance() / whitePoint[1];
        float z = (float) Math.sqrt(n) + 1.48f;
        float nbb = 0.725f / (float) Math.pow(n, 0.2);
        // Adapted white channels are scaled by fl/100 and raised to 0.42, then mapped by
        // 400x/(x+27.13), which stays below 400 for any non-negative x.
        float[] rgbAPoint =
                {
                        (float) Math.pow(rgbDPoint[0] * fl * rW / 100.0, 0.42),
                        (float) Math.pow(rgbDPoint[1] * fl * gW / 100.0, 0.42),
                        (float) Math.pow(rgbDPoint[2] * fl * bW / 100.0, 0.42)
                };

        float[] rgb2APost =
                {
                        rgbAPoint[0] * 400.0f / (rgbAPoint[0] + 27.13f),
                        rgbAPoint[1] * 400.0f / (rgbAPoint[1] + 27.13f),
                        400.0f * rgbAPoint[2] / (rgbAPoint[2] + 27.13f)
                };

        // aw weights the red, green and blue responses 2 : 1 : 0.05 and scales the sum by nbb.
        float aw = (rgb2APost[2] * 0.05f + (rgb2APost[0] * 2.0f + rgb2APost[1])) * nbb;

        // Arguments follow constructor order: nbb is passed for both nbb and ncb, nc is 1.0, and
        // flRoot is fl to the power 0.25.
        DEFAULT = new ViewingConditions(
                n,
                aw,
                nbb,
                nbb,
                c,
                1.0f,
                rgbDPoint,
                fl,
                (float) Math.pow(fl, 0.25),
                z);
    }

    /**
     * Stores every value as given, with no checks and no derivation between them.
     */
    public ViewingConditions(
            float n,
            float aw,
            float nbb,
            float ncb,
            float c,
            float nc,
            float[] rgbD,
            float fl,
            float flRoot,
            float z) {
        //背景亮度与白点Y分量之比
        this.n = n;
        //有作用的白色
        this.aw = aw;
        //背景诱导因素
        this.nbb = nbb;
        //色彩诱导因素
        this.ncb = ncb;
        //周边环境因素
        this.c = c;
        //色彩诱导因素
        this.nc = nc;
        this.rgbD = rgbD;
        //亮度
        this.fl = fl;
        this.flRoot = flRoot;
        //1.48加上n的平方根
        this.z = z;
    }
}
