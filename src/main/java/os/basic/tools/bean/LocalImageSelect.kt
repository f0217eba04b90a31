/*
 * Declares an empty LocalData subclass that adds no fields or behavior.
 */
package os.basic.tools.bean

class LocalImageSelect : LocalData() {

}
