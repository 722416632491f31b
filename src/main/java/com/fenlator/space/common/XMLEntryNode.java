/*
 * Wraps an org.w3c.dom Node so that it can be written to and matched in a JavaSpace as an Entry.
 * Every Node method is a one-line delegation to _node, so the wrapper keeps no DOM state of its
 * own, and all reads and changes land on the wrapped node and its owner document. Callers either
 * pass the node to the constructor or create an empty instance and call setNode before any Node
 * method is used.
 */
package com.fenlator.space.common;

import net.jini.core.entry.Entry;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;

/**
 * Lets a DOM node travel as a space Entry by forwarding every Node call to the wrapped node; the
 * wrapped node is the entry's one public field, so it travels with the entry and a template
 * matches on it.
 */
public class XMLEntryNode implements Node, Entry {

  /**
   * Jini Entry rules make only public, non-static, non-final object fields part of serialization
   * and template matching, which is why this field is public. A null value in a template acts as a
   * wildcard.
   */
  public Node _node;

  public void setNode(Node _node) {
    this._node = _node;
  }

  public XMLEntryNode(Node node) {
    this._node = node;
  }

  /**
   * An Entry needs a public no-arg constructor so it can be rebuilt on retrieval. This one leaves
   * _node null, so each Node method throws NullPointerException until setNode runs or the field is
   * assigned.
   */
  public XMLEntryNode() {
  }

  public Node getNode() {
    return _node;
  }

  public String getNodeName() {
    return _node.getNodeName();
  }

  public String getNodeValue() throws DOMException {
    return _node.getNodeValue();
  }

  public void setNodeValue(String nodeValue) throws DOMException {
    // Changes go straight to the wrapped node, so anyone else holding that node or its document
    // sees them.
    this._node.setNodeValue(nodeValue);
  }

  public short getNodeType() {
    return _node.getNodeType();
  }

  public Node getParentNode() {
    return _node.getParentNode();
  }

  public NodeList getChildNodes() {
    return _node.getChildNodes();
  }

  public Node getFirstChild() {
    return _node.getFirstChild();
  }

  public Node getLastChild() {
    return _node.getLastChild();
  }

  public Node getPreviousSibling() {
    return _node.getPreviousSibling();
  }

  public Node getNextSibling() {
    return _node.getNextSibling();
  }

  public NamedNodeMap getAttributes() {
    return _node.getAttributes();
  }

  public Document getOwnerDocument() {
    return _node.getOwnerDocument();
  }

  /**
   * The caller's node arguments are passed through unchanged. If newChild is itself an
   * XMLEntryNode, the inner node receives the wrapper object, not the node that the wrapper holds.
   */
  public Node insertBefore(Node newChild, Node refChild) throws DOMException {
    return _node.insertBefore(newChild, refChild);
  }

  public Node replaceChild(Node newChild, Node oldChild) throws DOMException {
    return _node.replaceChild(newChild, oldChild);
  }

  public Node removeChild(Node oldChild) throws DOMException {
    return _node.removeChild(oldChild);
  }

  public Node appendChild(Node newChild) throws DOMException {
    return _node.appendChild(newChild);
  }

  public boolean hasChildNodes() {
    return _node.hasChildNodes();
  }

  /**
   * Returns a clone of the inner node, not a new XMLEntryNode, so the copy is a plain Node and can
   * no longer be written as an Entry.
   */
  public Node cloneNode(boolean deep) {
    return _node.cloneNode(deep);
  }

  public void normalize() {
    _node.normalize();
  }

  public boolean isSupported(String feature, String version) {
    return _node.isSupported(feature, version);
  }

  public String getNamespaceURI() {
    return _node.getNamespaceURI();
  }

  public String getPrefix() {
    return _node.getPrefix();
  }

  public void setPrefix(String prefix) throws DOMException {
    _node.setPrefix(prefix);
  }

  public String getLocalName() {
    return _node.getLocalName();
  }

  public boolean hasAttributes() {
    return _node.hasAttributes();
  }

  public String getBaseURI() {
    return _node.getBaseURI();
  }

  public short compareDocumentPosition(Node other) throws DOMException {
    return _node.compareDocumentPosition(other);
  }

  public String getTextContent() throws DOMException {
    return _node.getTextContent();
  }

  public void setTextContent(String textContent) throws DOMException {
    _node.setTextContent(textContent);
  }

  /**
   * Identity is checked against the inner node. Passing another wrapper compares the inner node
   * with that wrapper object, not with the node it holds.
   */
  public boolean isSameNode(Node other) {
    return _node.isSameNode(other);
  }

  public String lookupPrefix(String namespaceURI) {
    return _node.lookupPrefix(namespaceURI);
  }

  public boolean isDefaultNamespace(String namespaceURI) {
    return _node.isDefaultNamespace(namespaceURI);
  }

  public String lookupNamespaceURI(String prefix) {
    return _node.lookupNamespaceURI(prefix);
  }

  public boolean isEqualNode(Node arg) {
    return _node.isEqualNode(arg);
  }

  public Object getFeature(String feature, String version) {
    return _node.getFeature(feature, version);
  }

  public Object setUserData(String key, Object data, UserDataHandler handler) {
    return _node.setUserData(key, data, handler);
  }

  public Object getUserData(String key) {
    return _node.getUserData(key);
  }
}
