/*
 * Supplies RoundRobinLoadBalancer instances built around the given helper, under the name
 * round_robin; e ignores the raw service config it receives and always returns a new result
 * carrying the same fixed message.
 */
package roundrobin;

import io.grpc.h_2;
import io.grpc.i_2;
import io.grpc.l_2;

import java.util.Map;

public final class RoundRobinProvider extends i_2 {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  @Override
  public boolean d() {
    return true;
  }

  @Override
  public int c() {
    return 5;
  }

  @Override
  public h_2 a(h_2.c_2 helper) {
    return new RoundRobinLoadBalancer(helper);
  }

  @Override
  public String b() {
    return "round_robin";
  }

  @Override
  public l_2.b_2 e(Map<String, ?> rawServiceConfig) {
    return new l_2.b_2("no service config");
  }
}
