package com.fenlator.space.actions.query.syntactic;

import com.fenlator.space.actions.query.semantic.WordnetQuery;

import java.rmi.RemoteException;

/**
 * This class is used to express syntactic query. It holds an XML
 * document describing the query, as well as an XML Schema Fragment describing
 * the query schema.
 * 
 */
public class SimpleXMLQuery extends SyntacticQuery {

	/**
	 * Both resources are null until setXMLType is called. Every getter below throws
	 * NullPointerException before that.
	 */
	private XMLResource type;
	private XMLResource element;

	public SimpleXMLQuery(Object qf, String semT) {
		super(qf, semT);
	}

	/**
	 * 
	 * @param et_name
	 *            is the name of the XML Element
	 * @param et_ns
	 *            is the Namespace of the XML Element
	 * @param et_gn_fn
	 *            is the Schema definition of the Element.
	 * @param t_name
	 *            is the XML Schema Complexype name of the XML Element
	 * @param t_ns
	 *            is the Namespace of the XML Schema Complexype of the XMLElement
	 * @param et_t_fn
	 *            is the Schema definition of the XML Schema Complexype of the
	 *            XML Element.
	 * @throws RemoteException
	 */
	public void setXMLType(String et_name, String et_ns, String et_gn_fn,
			String t_name, String t_ns, String et_t_fn) throws RemoteException {
		// Both are built before either is set, so a failure leaves the previous pair in place.
		XMLResource newType = new XMLResource(t_name, t_ns, et_t_fn);
		this.element = new XMLResource(et_name, et_ns, et_gn_fn);
		this.type = newType;
	}

	public String getElementName() {
		return this.element.getName();
	}

	public String getElementNamespace() {
		return this.element.getNamespace();
	}

	public String getElementSchemaLocation() {
		return this.element.getSchemaLocation();
	}

	public String getTypeName() {
		return this.type.getName();
	}

	public String getTypeNamespace() {
		return this.type.getNamespace();
	}

	public String getTypeSchemaLocation() {
		return this.type.getSchemaLocation();
	}

	/**
	 * A syntactic XML query can be transformed only into a WordnetQuery.
	 */
	@Override
	public Class[] getSupportedTransformations() {
		return new Class[] { WordnetQuery.class };
	}
}
