/*
 * Makes an Android Paint serializable by carrying only its color and text size in two public
 * fields. writeObject copies both from the Paint before writing them, and readObject reads them in
 * the same int-then-float order and pushes them back into the Paint; other Paint settings are not
 * stored.
 */
package com.valsanor.photocompression.customView;

import android.graphics.Paint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 可序列化的Paint，重写序列化的IO流方法
 */

public class EditPaint extends Paint implements Serializable {

    private static final long serialVersionUID = -2455397208601380474L;
    public int color;
    public float textSize;   //字体的属性(颜色、大小)


    public EditPaint() {
        super();
        super.setAntiAlias(true);    //抗锯齿
    }

    public EditPaint(EditPaint src) {
        // super(src) copies the Paint settings, while the two plain fields are copied by hand.
        super(src);
        this.color = src.color;
        this.textSize = src.textSize;
        super.setAntiAlias(true);
    }

    /**
     * 用一些标志将Paint对象完成序列化
     * @param out   输出流
     * @throws IOException
     * 方法说明：基类Paint没有实现Serializable接口，
     * 因此重写writeObject 和 readObject方法，
     * 将基类中重要的属性（颜色、字体大小）
     * 以基本类型的值进行存储
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Refreshes the fields, since setColor or setTextSize calls made after construction leave
        // them stale.
        this.color = super.getColor();
        this.textSize = super.getTextSize();
        out.writeInt(this.color);
        out.writeFloat(this.textSize);

    }

    /**
     *将序列化的对象进行反序列化
     * @param in    输入流
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Deserialization runs Paint's no-arg constructor, not EditPaint's, so anti-aliasing has
        // to be turned on again below.
        in.defaultReadObject();
        //初始化要反序列化的变量
        this.color = in.readInt();
        this.textSize = in.readFloat();
        super.setColor(this.color);
        super.setTextSize(this.textSize);
        super.setAntiAlias(true);
    }
}
