/*
 * Recomputes the uninstaller's Next button state from three confirmation variables after saving
 * the form. Next is enabled only when projectsExported, extensionsBackedUp and settingsNoted are
 * all true.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_8 extends Script
{
  private static final long serialVersionUID = 1L;

  private void eval(com.install4j.api.context.UninstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment formEnvironment, boolean newValue)
    throws Exception
  {
    formEnvironment.saveFormComponents();
    boolean nextEnabled = context.getBooleanVariable("projectsExported") &&
        context.getBooleanVariable("extensionsBackedUp") && context.getBooleanVariable("settingsNoted");
    context.getWizardContext().setNextButtonEnabled(nextEnabled);
  }

  protected Object evaluate(Object[] arguments)
    throws Exception
  {
    // arguments[3] is cast to Boolean and unboxed into newValue, so a null there throws
    // NullPointerException before eval runs.
    eval((UninstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (Boolean) arguments[3]);
    return null;
  }
}
