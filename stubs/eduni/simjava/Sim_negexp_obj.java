// Replacement for the discrete-event simulation library eduni.simjava: exponential draws.
package eduni.simjava;

import java.util.Random;

public class Sim_negexp_obj {

  private final double mean;
  private final Random random;

  public Sim_negexp_obj(String name, double mean, int seed) {
    this.mean = mean;
    random = new Random(seed);
  }

  public double sample() { return -mean * Math.log(1 - random.nextDouble()); }
}
