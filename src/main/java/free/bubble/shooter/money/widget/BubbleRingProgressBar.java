/*
 * Draws a circular progress indicator. The constructor reads colours, sizes, maximum and style
 * from XML attributes and builds three paints. onDraw paints the full ring, then an arc from the
 * top whose sweep is progress out of the maximum, plus a centred percentage for the outline style.
 * The getters and setters for progress and maximum are synchronized, and setProgress redraws
 * through postInvalidate. Each colour, width and text-size setter rebuilds all paints and redraws.
 */
package free.bubble.shooter.money.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import free.bubble.shooter.money.R;

public class BubbleRingProgressBar extends View {
    public int ringColor;             //环的颜色
    public int ringProgressColor;     //环进度的颜色
    public int textColor;             //进度数字的颜色
    public float textSize;            //进度数字的大小
    public float ringWidth;           //环的宽度
    public int maxProgress;              //进度的最大值
    public int progress;              //进度值

    public boolean showText;          //进度数字是否显示
    /**
     * 0 draws an outline arc with text and 1 a filled wedge without text; any other value draws
     * neither an arc nor text.
     */
    public int progressStyle;         //进度显示风格  实心 空心

    public Paint ringPaint;    //画环的画笔
    public Paint progressPaint;    //画环进度的画笔
    public Paint textPaint;    //写字的画笔

    public Context context;

    public BubbleRingProgressBar(Context context) {
        this(context, null);
    }

    public BubbleRingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化操作
     */
    public BubbleRingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * 读取构造方法中传递过来的各属性的值
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // When the view is built in code, attrs is null, so each read below falls back to the
        // default passed with it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BoxRingProgressBar);
        this.ringColor = ta.getColor(R.styleable.BoxRingProgressBar_ringColor, Color.GRAY);
        this.ringProgressColor = ta.getColor(R.styleable.BoxRingProgressBar_ringProgressColor, Color.GREEN);
        this.textColor = ta.getColor(R.styleable.BoxRingProgressBar_textColor, Color.GREEN);
        // The fallbacks 16 and 5 are raw pixels, since getDimension returns pixel sizes.
        this.textSize = ta.getDimension(R.styleable.BoxRingProgressBar_textSize, 16);
        this.ringWidth = ta.getDimension(R.styleable.BoxRingProgressBar_ringWidth, 5);
        this.maxProgress = ta.getInteger(R.styleable.BoxRingProgressBar_max, 100);
        this.showText = ta.getBoolean(R.styleable.BoxRingProgressBar_textIsShow, true);
        this.progressStyle = ta.getInt(R.styleable.BoxRingProgressBar_style, 0);

        ta.recycle();
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        // Paints are built from the current fields; the setters below build them again and redraw.
        ringPaint = new Paint();                    //创建一个画笔
        ringPaint.setColor(ringColor);                //设置画笔颜色
        ringPaint.setStyle(Paint.Style.STROKE);     //设置画笔风格 空心
        ringPaint.setStrokeWidth(ringWidth);        //设置空心的边框宽度
        ringPaint.setAntiAlias(true);               //消除锯齿

        progressPaint = new Paint();                    //进度画笔
        progressPaint.setColor(ringProgressColor);        //设置画笔颜色
        progressPaint.setStrokeWidth(ringWidth);        //设置空心的边框宽度
        progressPaint.setAntiAlias(true);               //消除锯齿
        // Any other style leaves progressPaint at Paint's default fill style.
        switch (progressStyle) {
            case 0: {
                progressPaint.setStyle(Paint.Style.STROKE);     //设置画笔风格 空心
                break;
            }
            case 1: {
                progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);     //画笔风格 实心
                break;
            }
        }

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);            //设置字体大小
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);//设置样式（此处为粗体）
    }


    /**
     * 同步获取项目最大进度
     */
    public synchronized int getMaxPro() {
        return maxProgress;
    }

    /**
     * 同步获取项目显示进度
     */
    public synchronized int getProgress() {
        return progress;
    }

    /**
     *  获取环的颜色
     */
    public int getRingViewColor(){
        return this.ringColor;
    }

    /**
     *  获取环进度的颜色
     */
    public int getRingViewProgressColor(){
        return this.ringProgressColor;
    }


    /**
     *  获取环的宽度
     */
    public float getRingWidthNum(){
        return this.ringWidth;
    }

    /**
     *  获取显示文字的颜色
     */
    public int getTextViewColor(){
        return this.textColor;
    }

    /**
     *  获取显示文字的大小
     */
    public float getViewTextSize(){
        return this.textSize;
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getWidth() / 2;               //得到view的中心点
        int centerY = getHeight() / 2;
        // Radius comes from half the shorter side, so the circle fits either way round. Half the
        // stroke is subtracted to keep the stroke inside the view.
        int radius = (int) (Math.min(center, centerY) - ringWidth / 2);//得到圆环的半径
        canvas.drawCircle(center, centerY, radius, ringPaint);           //画环

        // Same bounds as the ring, so the arc lies exactly over it.
        RectF oval = new RectF(center - radius, centerY - radius,
                                center + radius, centerY + radius);      //创建一个矩形

        switch (progressStyle) {
            case 0:{
                //空心
                canvas.drawArc(oval, -90, maxProgress == 0 ? 0 : progress * 360 / maxProgress, false, progressPaint);  //根据进度画圆弧
                break;
            }
            case 1: {
                //实心
                if (progress != 0) {
                    // useCenter true joins the arc ends to the centre, drawing a pie wedge; at
                    // progress 0 nothing is drawn.
                    canvas.drawArc(oval, -90, maxProgress == 0 ? 0 : progress * 360 / maxProgress, true, progressPaint);
                }
                break;
            }
        }


        //进度系数为 %
        String text = (maxProgress == 0 ? 0 : progress * 100 / maxProgress) + "%";               //字符串的构造
        float textWidth = textPaint.measureText(text, 0, text.length()); //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        if (showText && progress != 0 && progressStyle == 0) {                                 //只有进度不为0、带进度数字且为空心风格的时候显示进度文字
            // Adding half the text size to the vertical centre sets the baseline so the digits sit
            // roughly midway.
            canvas.drawText(text, center - textWidth / 2, centerY + textSize / 2, textPaint);    //画进度的数字
        }

    }

    /**
     * 同步设置最大进度
     */
    public synchronized void setMaxPro(int maxPro) {
        // 0 is accepted here; onDraw then draws no arc.
        if (maxPro < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        // Only stores the value and does not redraw; the current progress is clamped against it
        // only on the next setProgress.
        this.maxProgress = maxPro;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {

        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above the maximum are clamped, so 150 with a maximum of 100 is stored as 100;
        // negative values throw.
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        if (progress <= maxProgress) {
            this.progress = progress;
            postInvalidate();
        }
    }

    /**
     *  设置环的颜色
     */
    public void setRingViewColor(int ringColor){
        this.ringColor = ringColor;
        initPaints();
        postInvalidate();
    }

    /**
     *  设置环进度的颜色
     */
    public void setRingViewProgressColor(int ringProgressColor){
        this.ringProgressColor = ringProgressColor;
        initPaints();
        postInvalidate();
    }


    /**
     *  设置环的宽度
     */
    public void setRingWidthNum(float ringWidth){
        // The width also changes the drawn radius, since onDraw subtracts half of it.
        this.ringWidth = ringWidth;
        initPaints();
        postInvalidate();
    }

    /**
     *  设置显示文字的颜色
     */
    public void setTextViewColor(int textColor){
        this.textColor = textColor;
        initPaints();
        postInvalidate();
    }

    /**
     *  设置显示文字的大小
     */
    public void setViewTextSize(float textSize){
        this.textSize = textSize;
        initPaints();
        postInvalidate();
    }

}
