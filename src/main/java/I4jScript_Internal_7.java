/*
 * Stores the form's current values into their variables, then enables the uninstaller's Next
 * button only when projectsExported, extensionsBackedUp and settingsNoted are all true.
 */
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_7 extends Script
{
  private static final long serialVersionUID = 1L;

  private void eval(com.install4j.api.context.UninstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment formEnvironment, boolean newValue)
    throws Exception
  {
    formEnvironment.saveFormComponents();
    // The && chain stops at the first false variable. For example, projectsExported true and
    // extensionsBackedUp false disables Next without settingsNoted being read.
    boolean nextEnabled = context.getBooleanVariable("projectsExported") &&
        context.getBooleanVariable("extensionsBackedUp") && context.getBooleanVariable("settingsNoted");
    context.getWizardContext().setNextButtonEnabled(nextEnabled);
  }

  protected Object evaluate(Object[] arguments)
    throws Exception
  {
    eval((UninstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (Boolean) arguments[3]);
    return null;
  }
}
