/*
 * Converts a sample petstore document once before all tests and checks the resulting model. It
 * checks names taken from the title, entities and typed fields built from definitions, functions
 * built from operations, and the chain from interface to implementation to client. Helpers pick
 * elements out of the shared result set by type and render entity fields as strings. Two tests
 * build converters directly to check primitive type mapping and the refusal of a previous element
 * of the wrong kind.
 */
package com.gs.gapp.converter.openapi.gapp.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.FunctionParameter;
import com.gs.gapp.metamodel.function.ServiceClient;
import com.gs.gapp.metamodel.function.ServiceImplementation;
import com.gs.gapp.metamodel.function.ServiceInterface;
import com.gs.gapp.metamodel.openapi.OperationWrapper;
import com.gs.gapp.metamodel.openapi.PathWrapper;
import com.gs.gapp.metamodel.openapi.PropertyWrapper;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.EntityField;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import io.swagger.models.HttpMethod;
import io.swagger.models.Info;
import io.swagger.models.Operation;
import io.swagger.models.Swagger;
import io.swagger.models.properties.StringProperty;
import io.swagger.parser.SwaggerParser;

import org.jenerateit.modelconverter.ModelConverterException;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class OpenApiToFunctionConverterTest {

	/**
	 * Set once in convertSample and only read by the tests, so test order does not matter.
	 */
	private static Swagger swagger;

	private static Set<Object> model;

	@BeforeClass
	public static void convertSample() {
		swagger = new SwaggerParser().read("src/test/resources/petstore.yaml", null, false);
		model = new OpenApiToFunctionConverterProvider().getModelConverter().convert(Collections.singleton(swagger));
	}

	/**
	 * Returns the first instance in the set's iteration order, which is unspecified, so it only
	 * gives a fixed answer for types that have a single instance in the model.
	 */
	private static <T extends ModelElementI> T find(Class<T> type) {
		for (Object element : model) {
			if (type.isInstance(element)) {
				return type.cast(element);
			}
		}
		// Throwing here makes a missing element type fail the test with its name, rather than
		// returning null.
		throw new AssertionError("no " + type.getSimpleName());
	}

	private static PersistenceModule persistenceModule() {
		return find(FunctionModule.class).getPersistenceModules().get(0);
	}

	private static List<String> fields(Entity entity) {
		List<String> result = new ArrayList<String>();
		for (EntityField field : entity.getFields()) {
			// Each field renders as "name collectionType typeName". For example, "tags LIST
			// string", and "ghosts LIST null" for a list field whose type is null.
			result.add(field.getName() + " " + field.getCollectionType() + " " + (field.getType() == null ? null : field.getType().getName()));
		}
		return result;
	}

	@Test
	public void serviceInterfaceAndFunctionModuleAreNamedAfterTheTitle() {
		FunctionModule module = find(ServiceInterface.class).getFunctionModules().get(0);
		assertEquals("Petstore", find(ServiceInterface.class).getName());
		assertEquals("Petstore", module.getName());
		assertEquals("replace.this.with.param.value", module.getNamespace().getName());
		assertEquals("PetstoreDefinitions", persistenceModule().getName());
		assertSame(module.getNamespace(), persistenceModule().getNamespace());
		// The persistence module's originating element is the function module, while the typed
		// lookup on the next line reaches back to the parsed Swagger object.
		assertSame(module, persistenceModule().getOriginatingElement());
		assertSame(swagger, persistenceModule().getOriginatingElement(Swagger.class));
	}

	@Test
	public void documentWithoutDefinitionsOrPathsGivesAnEmptyModule() {
		FunctionModule module = null;
		// Converts a fresh document that has only a title. If no FunctionModule came back, module
		// stays null and the assertions below throw.
		for (Object element : new OpenApiToFunctionConverterProvider().getModelConverter().convert(Collections.singleton(new Swagger().info(new Info().title("Empty"))))) {
			if (element instanceof FunctionModule) {
				module = (FunctionModule) element;
			}
		}
		assertTrue(module.getFunctions().isEmpty());
		assertTrue(module.getNamespace().getEntities().isEmpty());
	}

	@Test
	public void plainDefinitionsBecomeEntitiesWithTypedFields() {
		Entity pet = persistenceModule().getEntity("Pet");
		assertSame(persistenceModule(), pet.getPersistenceModule());
		assertTrue(persistenceModule().getNamespace().getEntities().contains(pet));
		// The toys field is typed by the Toy entity, while ghosts ends up with no type at all.
		assertEquals(Arrays.asList("id null int64", "tags LIST string", "toys LIST Toy", "ghosts LIST null"), fields(pet));
		// Index 2 is the toys field, whose type must be the same Toy entity instance held by the
		// persistence module.
		assertSame(persistenceModule().getEntity("Toy"), pet.getFields().get(2).getType());
	}

	@Test
	public void composedDefinitionGetsTheFieldsOfEachPart() {
		// Dog gets Pet's four fields followed by its own barks field, while Animal and Cat come
		// out with no fields.
		assertEquals(Arrays.asList("id null int64", "tags LIST string", "toys LIST Toy", "ghosts LIST null", "barks null boolean"),
				fields(persistenceModule().getEntity("Dog")));
		assertEquals(Collections.emptyList(), fields(persistenceModule().getEntity("Animal")));
		assertEquals(Collections.emptyList(), fields(persistenceModule().getEntity("Cat")));
	}

	@Test
	public void operationsBecomeFunctionsWithInParameters() {
		List<String> names = new ArrayList<String>();
		for (Function function : find(FunctionModule.class).getFunctions()) {
			names.add(function.getName());
		}
		assertEquals(Arrays.asList("listpets", "postPets", "getPet", "deleteRemoveapet", "getRoot"), names);
		List<FunctionParameter> parameters = find(FunctionModule.class).getFunctions().get(0).getFunctionInParameters();
		assertEquals("limit", parameters.get(0).getName());
		// The limit parameter's type comes from its int32 format, and the body parameter is typed
		// by the Pet entity.
		assertEquals("int32", parameters.get(0).getType().getName());
		assertEquals("PetInBody", parameters.get(1).getName());
		assertSame(persistenceModule().getEntity("Pet"), parameters.get(1).getType());
	}

	@Test
	public void serviceInterfaceGetsImplementationAndClient() {
		ServiceImplementation implementation = find(ServiceImplementation.class);
		assertSame(find(ServiceInterface.class), implementation.getOriginatingElement());
		assertSame(implementation, find(ServiceClient.class).getOriginatingElement());
	}

	@Test
	public void primitiveTypeFollowsTypeAndDefinedFormat() {
		// Uses a fresh model converter, separate from the one that converted the sample.
		OpenApiOperationWrapperToFunctionConverter<OperationWrapper, Function> converter =
				new OpenApiOperationWrapperToFunctionConverter<OperationWrapper, Function>(new OpenApiToFunctionConverter());
		assertEquals("int64", converter.getPrimitiveType("integer", "int64").getName());
		assertEquals("date-time", converter.getPrimitiveType("string", "date-time").getName());
		// The uuid format is not one of the listed formats, so the name falls back to the base
		// type "string".
		assertEquals("string", converter.getPrimitiveType("string", "uuid").getName());
		// The same instance on two calls shows the cache lookup is reused and not rebuilt.
		assertSame(converter.getPrimitiveType("integer", "int64"), converter.getPrimitiveType("integer", "int64"));
		// Non-primitive type names give null, whatever the format.
		assertNull(converter.getPrimitiveType("array", null));
		assertNull(converter.getPrimitiveType("ref", null));
	}

	@Test
	public void convertersRefuseAPreviousElementOfTheWrongKind() {
		OpenApiToFunctionConverter modelConverter = new OpenApiToFunctionConverter();
		try {
			// An Entity as the previous element of an operation conversion must raise
			// ModelConverterException, and the empty catch is the expected path.
			new OpenApiOperationWrapperToFunctionConverter<OperationWrapper, Function>(modelConverter).onCreateModelElement(
					new OperationWrapper(HttpMethod.GET, new Operation(), swagger, new PathWrapper("/pets", null, swagger)), new Entity("Pet"));
			fail("operation converter took an entity");
		} catch (ModelConverterException e) {
		}
		try {
			// Likewise, a FunctionModule as the previous element of a property-to-field conversion
			// must be refused.
			new OpenApiAbstractPropertyToEntityFieldConverter<PropertyWrapper, EntityField>(modelConverter).onCreateModelElement(
					new PropertyWrapper("id", new StringProperty(), swagger), new FunctionModule("Petstore"));
			fail("field converter took a function module");
		} catch (ModelConverterException e) {
		}
	}
}
