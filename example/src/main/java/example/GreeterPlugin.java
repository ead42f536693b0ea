/*
 * Byte Buddy build plugin that rewrites example.Greeter so that every method named greet returns a
 * fixed string instead of running its own body. The engine calls matches to select the class and
 * then apply to rewrite it.
 */
package example;

import net.bytebuddy.build.Plugin;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.ClassFileLocator;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.implementation.FixedValue;
import net.bytebuddy.matcher.ElementMatchers;

public class GreeterPlugin implements Plugin {
  @Override
  public DynamicType.Builder<?> apply(DynamicType.Builder<?> builder, TypeDescription typeDescription,
      ClassFileLocator classFileLocator) {
    // Matching is by name only, so every overload named greet is intercepted. The fixed String
    // must be assignable to each matched method's return type.
    return builder.method(ElementMatchers.named("greet")).intercept(FixedValue.value("Hello from Byte Buddy"));
  }

  @Override
  public boolean matches(TypeDescription target) {
    // Exact binary-name comparison, so subclasses and nested classes of Greeter are not
    // transformed.
    return target.getName().equals("example.Greeter");
  }

  @Override
  public void close() {
  }
}
