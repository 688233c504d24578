/*
 * Makes an Android Matrix storable through Java serialization. writeObject writes the default
 * fields and then the nine matrix values as a float array, and readObject must read them back in
 * that same order to rebuild the matrix.
 */
package com.valsanor.photocompression.customView;

import android.graphics.Matrix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 可序列化的Matrix，序列化时保存并恢复矩阵的9个值
 */

public class EditMatrix extends Matrix implements Serializable {

    private static final long serialVersionUID = 6346371585195628612L;

    public EditMatrix() {
        super();
    }

    public EditMatrix(Matrix src) {

        super(src);
    }


    /**
     * 从输入流里读出对象的属性
     * @param in 输入流
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        //把对象里的非transient和非static成员反序列化
        in.defaultReadObject();
        // Deserialization builds the object through Matrix's no-arg constructor, which gives an
        // identity matrix, so setValues here replaces it with the nine saved values; the cast
        // relies on writeObject having stored a float array.
        float[] values = (float[]) in.readObject();
        super.setValues(values);
    }

    /**
     * 将对象属性输出进流
     * @param out 将对象属性存入的输出流
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        //把对象里的非transient和非static成员序列化
        out.defaultWriteObject();
        // getValues needs room for all nine entries of the 3x3 matrix.
        float[] values = new float[9];
        super.getValues(values);
        out.writeObject(values);
    }


}
