/*
 * Selects which effect ConsumableInjection.process applies, one switch case per constant.
 */
package valbetor.regresources.items;

public enum InjectionTypes {
    AMARITE,
    ZINC,
    MILK
}
