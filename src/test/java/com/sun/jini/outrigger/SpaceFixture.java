package com.sun.jini.outrigger;

import com.sun.jini.start.ServiceStarter;

import net.jini.core.discovery.LookupLocator;
import net.jini.core.lookup.ServiceTemplate;

/**
 * Starts the lookup service and the semantic space server from their
 * configurations, once for all tests, and finds the proxy as clients do.
 */
class SpaceFixture {

	private static SemanticSpaceProxy proxy;

	/**
	 * Synchronized so that tests running at the same time start the two services only once.
	 */
	static synchronized SemanticSpaceProxy proxy() throws Exception {
		if (proxy == null) {
			ServiceStarter.main(new String[] { "config/reggie.config" });
			ServiceStarter.main(new String[] { "config/semanticspace.config" });
			ServiceTemplate template = new ServiceTemplate(null, new Class[] { SemanticSpaceProxy.class }, null);
			// Polls up to 120 times, 500 ms apart (about a minute), until the registrar returns
			// the proxy; if it never does, null is returned.
			for (int ii = 0; ii < 120 && proxy == null; ii++) {
				proxy = (SemanticSpaceProxy) new LookupLocator("jini://localhost/").getRegistrar().lookup(template);
				Thread.sleep(proxy == null ? 500 : 0);
			}
		}
		return proxy;
	}
}
