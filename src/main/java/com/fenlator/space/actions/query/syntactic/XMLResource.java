/*
 * Package-private holder of an XML name, namespace and schema location, which SimpleXMLQuery uses
 * for its element and for its type. The three values are set only in the constructor.
 */
package com.fenlator.space.actions.query.syntactic;

import com.fenlator.space.common.exc.QueryException;

import java.rmi.RemoteException;

class XMLResource {

	private String resourceName;
	private String resourceNamespace;
	private String schemaLocation;

	public XMLResource(String name, String namespace, String schemaLocation)
			throws RemoteException {
		// A null in any of the three arguments aborts construction with a QueryException, so a
		// built instance holds no null value.
		if (name == null || namespace == null || schemaLocation == null) {
			throw new QueryException(
					"Incorrectly specified XML type! Type name, Namespace and Schema should not be null");
		} else {
			this.resourceName = name;
			this.resourceNamespace = namespace;
			this.schemaLocation = schemaLocation;
		}
	}

	public String getNamespace() {
		return this.resourceNamespace;
	}

	public String getSchemaLocation() {
		return this.schemaLocation;
	}

	public String getName() {
		return this.resourceName;
	}
}
