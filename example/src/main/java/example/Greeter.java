/*
 * Returns a fixed greeting, which GreeterPlugin rewrites during the build.
 */
package example;

public class Greeter {
  public String greet() {
    return "Hello";
  }
}
