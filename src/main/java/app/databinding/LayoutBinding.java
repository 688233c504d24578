package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Common base of this app's bindings: their layouts hold no variables and no observed fields, so
 * there is nothing to set, to observe or to invalidate beyond a rebind.
 */
public abstract class LayoutBinding extends ViewDataBinding {
  protected LayoutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
