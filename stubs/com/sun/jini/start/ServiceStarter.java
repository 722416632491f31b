package com.sun.jini.start;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.jini.config.Configuration;
import net.jini.config.ConfigurationProvider;

/**
 * Stand-in for River's ServiceStarter, which cannot load on Java 17: reads the
 * start configuration named by the arguments and creates each service of its
 * entry com.sun.jini.start.services ("implementation-class config-args...")
 * through its (String[] configArgs, LifeCycle) constructor, in this VM.
 */
public class ServiceStarter {

    private static final List<Object> services = new ArrayList<Object>();

    private static final LifeCycle lifeCycle = new LifeCycle() {
        public boolean unregister(Object impl) {
            synchronized (services) {
                return services.remove(impl);
            }
        }
    };

    public static void main(String[] args) throws Exception {
        Configuration config = ConfigurationProvider.getInstance(args);
        // River's ServiceStarter reads ServiceDescriptor objects from serviceDescriptors; this
        // stub reads strings from services.
        String[] descriptors = (String[]) config.getEntry("com.sun.jini.start", "services", String[].class);
        for (String descriptor : descriptors) {
            String[] words = descriptor.trim().split("\\s+");
            Constructor<?> constructor = Class.forName(words[0]).getDeclaredConstructor(String[].class,
                    LifeCycle.class);
            constructor.setAccessible(true);
            Object service = constructor.newInstance(Arrays.copyOfRange(words, 1, words.length), lifeCycle);
            synchronized (services) {
                services.add(service);
            }
            System.out.println("Started " + words[0]);
        }
    }
}
