// Replacement for the discrete-event simulation library eduni.simjava: normal draws.
package eduni.simjava;

import java.util.Random;

public class Sim_normal_obj {

  private final double mean, deviation;
  private final Random random;

  public Sim_normal_obj(String name, double mean, double deviation, int seed) {
    this.mean = mean;
    this.deviation = deviation;
    random = new Random(seed);
  }

  public double sample() { return mean + deviation * random.nextGaussian(); }
}
