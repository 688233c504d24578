/*
 * Base fragment that inflates a shared container layout and adds the subclass's data-binding
 * layout into that container's rootLayout. It returns the container as the fragment view.
 * Subclasses supply only the layout id and initView. The lifecycle overrides are final, so
 * inflation always precedes the initView hook.
 */
package app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.databinding.SingleLinearBindingBase
import com.valsanor.photocompression.R

/*
 * 基础 Fragment：将子类布局添加到公共容器布局中
 * */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    /**
     * Null until onCreateView runs; onDestroy unbinds it but does not clear the reference.
     */
    var binding: T? = null
    lateinit var mContext: Context
    lateinit var mBaseContainBinding: SingleLinearBindingBase


    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts are inflated with attachToParent false, because the fragment returns the
        // view rather than attaching it to container.
        mBaseContainBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_base_fragment,
            container,
            false
        )

        //设置原始的 Binding
        binding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The subclass root gets its layout params from container but is placed inside the shared
        // rootLayout.
        mBaseContainBinding.rootLayout.addView(binding?.root)
        return mBaseContainBinding.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        //需要手动取消下订阅
        binding?.unbind()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding and mBaseContainBinding are already set when
        // initView is called.
        initView()

    }


    protected abstract fun initView()
    protected abstract fun getLayoutId(): Int

}
